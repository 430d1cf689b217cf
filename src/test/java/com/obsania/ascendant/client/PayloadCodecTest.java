/*
 * Sends each network payload through the codec registered for its direction and checks that the
 * decoded payload equals the one sent. A hand-written buffer then shows that SyncProgressPayload
 * keeps at most 64 ranks.
 */
package com.obsania.ascendant.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obsania.ascendant.network.CompassTargetPayload;
import com.obsania.ascendant.network.LevelUpPayload;
import com.obsania.ascendant.network.SyncProgressPayload;
import com.obsania.ascendant.network.UpgradeSkillPayload;
import com.obsania.ascendant.network.XpGainPayload;

import io.netty.buffer.Unpooled;
import java.util.Arrays;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class PayloadCodecTest {
    static Stream<Arguments> payloads() {
        var s2c = PayloadTypeRegistryImpl.PLAY_S2C;
        // Includes a compass target with a negative and a large position, one with null, and the
        // single client-to-server payload.
        return Stream.of(
                Arguments.of(s2c, new SyncProgressPayload(37, 12.75, 4, 3, new int[] {25, 0, 7, 1, 0, 0, 12, 3})),
                Arguments.of(s2c, new XpGainPayload(4.5, class_2561.method_43471("entity.minecraft.zombie"), 3)),
                Arguments.of(s2c, new LevelUpPayload(300, 2)),
                Arguments.of(s2c, CompassTargetPayload.of(new class_2338(-1200, -40, 987654))),
                Arguments.of(s2c, CompassTargetPayload.of(null)),
                Arguments.of(PayloadTypeRegistryImpl.PLAY_C2S, new UpgradeSkillPayload(7)));
    }

    /**
     * SyncProgressPayload is compared field by field with its int array turned into a string,
     * because Java arrays compare by reference and two equal payloads would otherwise differ;
     * other payloads are compared as they are.
     */
    private static Object fields(class_8710 p) {
        return p instanceof SyncProgressPayload s
                ? Arrays.asList(s.level(), s.xp(), s.sp(), s.bossSp(), Arrays.toString(s.ranks())) : p;
    }

    @ParameterizedTest(name = "{1}")
    @MethodSource("payloads")
    void roundTripsThroughTheRegisteredCodec(PayloadTypeRegistryImpl direction, class_8710 payload) {
        assertEquals(fields(payload), fields(direction.roundTrip(payload)));
    }

    @Test
    void syncReadsAtMost64Ranks() {
        class_9129 buf = new class_9129(Unpooled.buffer());
        // Written in the order the codec reads: level 5, xp 1.5, sp 2, bossSp 0, then a count of
        // 100 followed by ranks 0 to 99. The decoder must keep only 0 to 63 and still report level
        // 5.
        buf.method_10804(5).method_52940(1.5).method_10804(2).method_10804(0).method_10804(100);
        for (int i = 0; i < 100; i++) buf.method_10804(i);
        SyncProgressPayload read = SyncProgressPayload.CODEC.decode(buf);
        assertArrayEquals(IntStream.range(0, 64).toArray(), read.ranks());
        assertEquals(5, read.level());
    }
}

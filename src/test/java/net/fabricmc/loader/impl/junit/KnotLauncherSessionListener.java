// Stand-in for Fabric Loader's JUnit launch: the tests run in the game's child-first, Mixin-woven class loader.
package net.fabricmc.loader.impl.junit;

import java.net.URISyntaxException;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class KnotLauncherSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        if (System.getProperty("fabric.gameDir") == null) {
            System.setProperty("fabric.gameDir", testRunDir().toString());
        }
        // Surefire opens the session twice; bootstrap and entrypoints run once, the loader is set each time.
        // JUnit loads the test classes through the context loader, so every test sees the woven classes.
        Thread.currentThread().setContextClassLoader(KnotClient.bootstrap());
        KnotClient.runEntrypoints();
    }

    /** target/test-run, found from target/test-classes so it does not depend on the working directory. */
    private static Path testRunDir() {
        try {
            Path classes = Path.of(KnotLauncherSessionListener.class.getProtectionDomain().getCodeSource()
                    .getLocation().toURI());
            return classes.getParent().resolve("test-run");
        } catch (URISyntaxException e) {
            return Path.of("target", "test-run").toAbsolutePath();
        }
    }
}

// Stand-in for Fabric Loader's FabricLoader: game and config directories.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        // The game dir is the working directory unless a run or test names one.
        return () -> Path.of(System.getProperty("fabric.gameDir", ".")).toAbsolutePath().normalize();
    }

    Path getGameDir();

    default Path getConfigDir() {
        // Like the real loader, the config folder is created on first request.
        Path dir = getGameDir().resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not create " + dir, e);
        }
    }
}

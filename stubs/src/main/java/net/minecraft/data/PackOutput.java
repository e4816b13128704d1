// Stand-in for Minecraft's data output folder.
package net.minecraft.data;

import java.nio.file.*;

public record PackOutput(Path getOutputFolder) {
}

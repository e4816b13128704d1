// Stand-in for Minecraft's data provider.
package net.minecraft.data;

import java.io.*;

public interface DataProvider {
    void run() throws IOException;
}

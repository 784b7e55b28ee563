// Part of the stand-in host, the start: boots the mod, starts a server with an overworld, joins one player, then runs each line of standard input as that player's chat command.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class StandInHost {
    private StandInHost() {
    }

    public static void main(String[] args) throws IOException {
        Loader.boot();
        MinecraftServer server = new MinecraftServer(new HashMap<>());
        server.start();
        class_3222 player = server.join("Player");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                server.runCommand(player, line.trim());
            }
        }
        server.stop();
    }
}

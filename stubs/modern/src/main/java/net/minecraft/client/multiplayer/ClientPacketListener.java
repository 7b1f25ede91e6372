// Stand-in for Minecraft's ClientPacketListener (not served): prints what it sends; commands try the client
// command dispatcher first.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;

/**
 * Unlike Minecraft, which sends chat and commands to the server, this stub only prints them to
 * standard output.
 */
public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> players;

    public ClientPacketListener(UUID self) { players = Map.of(self, new PlayerInfo()); }

    public void sendChat(String message) { System.out.println("send chat " + message); }

    public void sendCommand(String command) {
        if (!ClientCommands.run(command)) System.out.println("send command " + command);
    }

    public PlayerInfo getPlayerInfo(UUID id) { return players.get(id); }

    public void handlePlayerCombatKill(ClientboundPlayerCombatKillPacket packet) { System.out.println("death " + packet.message().getString()); }
}

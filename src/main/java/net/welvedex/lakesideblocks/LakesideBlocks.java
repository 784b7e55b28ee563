package net.welvedex.lakesideblocks;

import java.io.File;
import java.util.Iterator;

import net.welvedex.lakesideblocks.block.ModBlockEntities;
import net.welvedex.lakesideblocks.block.ModBlocks;
import net.welvedex.lakesideblocks.client.screen.ModScreenHandlers;
import net.welvedex.lakesideblocks.client.screen.StreetSignScreenHandler;
import net.welvedex.lakesideblocks.command.UpdateSuppressionCommand;
import net.welvedex.lakesideblocks.config.UpdateSuppressionConfig;
import net.welvedex.lakesideblocks.data.PennantDataStorage;
import net.welvedex.lakesideblocks.entity.ModEntities;
import net.welvedex.lakesideblocks.item.ModItemGroups;
import net.welvedex.lakesideblocks.item.ModItems;
import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.welvedex.lakesideblocks.network.ModNetworkingPackets;
import net.welvedex.lakesideblocks.network.PennantNetwork;
import net.welvedex.lakesideblocks.sound.ModSounds;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LakesideBlocks implements ModInitializer {
	public static final String MOD_ID = "lakesideblocks";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static class_3917<StreetSignScreenHandler> STREET_SIGN_SCREEN_HANDLER;
	/**
	 * Stays null until SERVER_STARTED runs, so the getter returns null before the server has
	 * started.
	 */
	private static UpdateSuppressionConfig updateSuppressionConfig;

	@Override
	public void onInitialize() {
		ModScreenHandlers.register();

		ModItemGroups.registerItemGroups();
		ModNetworkingPackets.registerServer();
		ModItems.registerModItems();

		// Register blocks
		ModBlocks.registerModBlocks();

		// Register entities
		ModEntities.register();

		// Register ModBlockEntities
		ModBlockEntities.registerBlockEntities();

		ModSounds.registerSounds();
		PennantNetwork.initServer();

		// Register command
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			UpdateSuppressionCommand.register(dispatcher);
		});

		// Initialize config on server start
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			// Use proper config directory
			File configDir = new File("config");
			if (!configDir.exists()) {
				configDir.mkdirs();
			}
			updateSuppressionConfig = new UpdateSuppressionConfig(configDir);
			LOGGER.info("[LakesideBlocks] Update Suppression is " + (updateSuppressionConfig.isSuppressUpdates() ? "ENABLED" : "DISABLED"));

			// Restore pennant connections from world save
			class_3218 world = server.method_30002(); // Gets the main overworld
			PennantDataStorage data = PennantDataStorage.get(world);
			if (data != null) {
				// This replaces the single shared list for all worlds with the overworld's saved
				// list, not a merge.
				PennantToolItem.connections.clear();
				PennantToolItem.connections.addAll(data.connections);
				LOGGER.info("Loaded " + data.connections.size() + " pennant connections.");
			}
		});

		// Send saved pennant data on player join
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			class_3222 player = handler.method_32311();
			PennantDataStorage storage = PennantDataStorage.get(player.method_51469());
			if (storage != null) {
				// The live list already holds the saved links, loaded at server start, and every
				// change made since, so the join sends it as it is.
				PennantNetwork.sendPennantConnections(player); // This must send to client
			}
		});

		// Purge strings upon expiration (World Tick)
		// Uses per-connection fall durations stored on the Connection (falling, fallStartTime, fallMaxDuration, fadeDuration)
		ServerTickEvents.END_WORLD_TICK.register(serverWorld -> {
			PennantDataStorage storage = PennantDataStorage.get(serverWorld);
			// Worlds without storage skip purging entirely for this tick.
			if (storage == null) return;

			long now = serverWorld.method_8510();
			boolean changed = false;

			Iterator<PennantToolItem.Connection> it = PennantToolItem.connections.iterator();
			while (it.hasNext()) {
				PennantToolItem.Connection c = it.next();
				// Connections that are not falling are never removed by this handler.
				if (!c.falling) continue; // Only purge strings that are in falling state

				long age = now - c.fallStartTime;
				// Negative durations count as zero. Example: fallMaxDuration 40 and fadeDuration
				// 20 give 60, so the connection is removed once age reaches 61, since the test is
				// strictly greater.
				long totalLifetime = Math.max(0L, c.fallMaxDuration) + Math.max(0L, c.fadeDuration);

				// If total lifetime is zero, the connection never auto-expires here
				if (totalLifetime > 0L && age > totalLifetime) {
					// The iterator walks a snapshot of the copy-on-write list, so removing from
					// the list itself is safe here.
					PennantToolItem.connections.remove(c);
					changed = true;
				}
			}

			// The save and broadcast happen only on ticks that removed something, so quiet ticks
			// write nothing and send no packets.
			if (changed) {
				// Persist removal to world save and notify players when the removed connections are actually purged.
				storage.connections.clear();
				storage.connections.addAll(PennantToolItem.connections);
				storage.method_80();

				// Notify all players in that world so clients stop rendering the removed strings
				for (class_3222 p : serverWorld.method_18456()) {
					PennantNetwork.sendPennantConnections(p);
				}
			}
		});

		LOGGER.info("Hello Fabric world!");
	}

	/**
	 * Returns null until the server has started.
	 */
	public static UpdateSuppressionConfig getUpdateSuppressionConfig() {
		return updateSuppressionConfig;
	}
}

/*
 * Sets up the client side of the mod. It assigns one render layer to each listed block, registers
 * block entity and entity renderers, the three sign text packet classes, two world-render
 * callbacks that draw pennant strings and flags after entities, and the two street sign screens.
 * It also decodes the server's pennant sync packet into Connection objects on the network thread,
 * then swaps them into the shared PennantToolItem.connections list on the client thread.
 * openPatternSelectionScreen lets other code show the pattern picker for one connection.
 */
package net.welvedex.lakesideblocks;

import net.welvedex.lakesideblocks.block.ModBlockEntities;
import net.welvedex.lakesideblocks.block.ModBlocks;
import net.welvedex.lakesideblocks.client.screen.ModScreenHandlers;
import net.welvedex.lakesideblocks.client.screen.PatternSelectionScreen;
import net.welvedex.lakesideblocks.client.screen.StreetSignScreen;
import net.welvedex.lakesideblocks.client.screen.TopStreetSignScreen;
import net.welvedex.lakesideblocks.entity.client.ModBlockEntityRenderers;
import net.welvedex.lakesideblocks.entity.client.ModEntityRenderers;
import net.welvedex.lakesideblocks.entity.client.PennantStringRenderer;
import net.welvedex.lakesideblocks.entity.client.render.PennantFlagWorldRenderer;
import net.welvedex.lakesideblocks.item.PennantToolItem;
import net.welvedex.lakesideblocks.network.PennantNetwork;
import net.welvedex.lakesideblocks.network.SignTextUpdatePacket;
import net.welvedex.lakesideblocks.network.TopSignTextUpdateClientPacket;
import net.welvedex.lakesideblocks.network.TopSignTextUpdatePacket;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5601;

public class LakesideBlocksClient implements ClientModInitializer {

	/**
	 * Public key for the flag plane model: namespace lakesideblocks, path flag_plane, layer name
	 * main; code that builds or looks up that model must use this same key.
	 */
	public static final class_5601 FLAG_PLANE_MODEL_LAYER =
			new class_5601(new class_2960("lakesideblocks", "flag_plane"), "main");
	@Override
	public void onInitializeClient() {
		
		
	// Each block listed here draws with the layer given; a block left out of this list keeps
	// Fabric's default layer.
	BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GREEN_TRASH_CART, class_1921.method_23581());
	BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BLACK_TRASH_CART, class_1921.method_23581());
	BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SHOPPING_CART, class_1921.method_23581()); 

BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.USPS_MAILBOX, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STREET_SIGN_BASE, class_1921.method_23581()); 
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TOP_STREET_SIGN_BASE, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STOP_SIGN, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.STOP_SIGN_UCHANNEL, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GALVANIZED_UCHANNEL_POLE, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ALL_WAY_SIGN, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LARGE_GREEN_ELECTRICAL_BOX_METER, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.LARGE_GREEN_ELECTRICAL_BOX, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.WAVE_RACK, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRAFFIC_CONE, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.RING_RACK, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.U_RACK, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BIKE_RED, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRAFFIC_BARRIER_WHITE, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRAFFIC_BARRIER_ORANGE, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CONSTRUCTION_SIGN_LEFT_LANE_ENDING, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CONSTRUCTION_SIGN_RIGHT_LANE_ENDING, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CONSTRUCTION_SIGN_ROAD_WORK_AHEAD, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.PUBLIC_PAYPHONE, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.EV_CHARGING_STATION, class_1921.method_23581());		
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CONSTRUCTION_SIGN_STAND, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.PARKING_METER, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRASH_CAN_WOOD_PANEL, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRASH_CAN_CIRCULAR_METAL, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRASH_CAN_CIRCULAR_RECYCLE, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRASH_CAN_CIRCULAR_SLEEK, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.FIRE_HYDRANT_CHAIN, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.FIRE_HYDRANT_TRIPLE_INLET, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.NEWSPAPER_BOX_WP, class_1921.method_23581());	
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.NEWSPAPER_BOX_TG, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRASH_DUMPSTER_BLUE, class_1921.method_23581());
BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TRASH_DUMPSTER_GREEN, class_1921.method_23581());

		// Register block entities and their renderers
		ModBlockEntities.registerBlockEntities();
		// Called after the block entity types are registered on the line above, since a renderer
		// is bound to a type.
		ModBlockEntityRenderers.register();
		

		// Register entity renderers
		ModEntityRenderers.register();
		

		TopSignTextUpdateClientPacket.register();
		SignTextUpdatePacket.register();
		TopSignTextUpdatePacket.register();


	// Both callbacks run every frame once entities are drawn, so strings and flags render in the
	// same pass.
	WorldRenderEvents.AFTER_ENTITIES.register(new PennantStringRenderer());
	WorldRenderEvents.AFTER_ENTITIES.register(PennantFlagWorldRenderer::renderFlags);

	// Binds each handler type to the constructor of the screen the client opens for it.
	ScreenRegistry.register(ModScreenHandlers.STREET_SIGN_SCREEN_HANDLER_TYPE, StreetSignScreen::new);
	ScreenRegistry.register(ModScreenHandlers.TOP_STREET_SIGN_SCREEN_HANDLER_TYPE, TopStreetSignScreen::new);

// Sync Pennant Ropes
	ClientPlayNetworking.registerGlobalReceiver(PennantNetwork.PACKET_SYNC_PENNANTS,
        (client, handler, buf, responseSender) -> {
        // In single player the integrated server's list is this very list, so the client leaves it
        // to the server thread rather than swapping in its own copy.
        if (client.method_1496()) return;
        // The count sets both the list's starting capacity and the loop bound; a count of zero
        // leaves the list empty, which clears every string on the client.
        int count = buf.readInt();
        java.util.List<PennantToolItem.Connection> received =
                new java.util.ArrayList<>(count);

        // Fields must be read in exactly the order the sender wrote them. Leaving the UUID and
        // patterns aside, a connection that is not falling takes 37 bytes (24 for six ints, 8 for
        // the long, 1 for the flag, 4 for the pattern count), and a falling one 125 (adding 64 for
        // eight doubles and 24 for three longs).
        for (int i = 0; i < count; i++) {
            java.util.UUID id = buf.method_10790();

            // read positions
            class_2338 start = new class_2338(buf.readInt(), buf.readInt(), buf.readInt());
            class_2338 end   = new class_2338(buf.readInt(), buf.readInt(), buf.readInt());
            long createdTime = buf.readLong();

            // read falling flag
            boolean falling = buf.readBoolean();
            // The pattern list starts empty and is filled from the stream below.
            PennantToolItem.Connection c =
                    new PennantToolItem.Connection(start, end, createdTime,
                            new java.util.ArrayList<>());

            // id and falling are not constructor arguments, so they are set on the new object
            // here.
            c.id = id;
            c.falling = falling;
            // The endpoint, ground and timing fields are on the wire only for falling connections;
            // reading them otherwise would shift every later field, and a connection that is not
            // falling keeps its defaults.
            if (falling) {
                c.ax = buf.readDouble(); c.ay = buf.readDouble(); c.az = buf.readDouble();
                c.bx = buf.readDouble(); c.by = buf.readDouble(); c.bz = buf.readDouble();
                // read precomputed ground Y values (one per endpoint)
                c.aGroundY = buf.readDouble();
                c.bGroundY = buf.readDouble();
                // read fall timing metadata
                c.fallStartTime = buf.readLong();
                c.fallMaxDuration = buf.readLong();
                c.fadeDuration = buf.readLong();
            }

            // Patterns come last for each connection; each string, at most 32767 chars, becomes
            // one texture identifier.
            int patternCount = buf.readInt();
            for (int p = 0; p < patternCount; p++) {
                c.patternTextures.add(new class_2960(buf.method_10800(32767)));
            }
            received.add(c);
        }

        // The received list is built off the client thread and the shared list is touched only
        // inside this task, so the client never sees it half-filled.
        client.execute(() -> {
            PennantToolItem.connections.clear();
            PennantToolItem.connections.addAll(received);
			});
		});
	}
/**
 * Replaces the open screen with a PatternSelectionScreen built for the given connection.
 */
public static void openPatternSelectionScreen(PennantToolItem.Connection conn) {
    class_310.method_1551().method_1507(
		 new PatternSelectionScreen(conn));
	}
}

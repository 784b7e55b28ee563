/*
 * Registers the updatesuppress command, gated by method_9259(2): with no argument it flips the
 * current update-suppression flag, and with on or off it sets the flag directly. Every path ends
 * in setUpdateSuppression, which changes the flag in the config returned by LakesideBlocks, saves
 * it, reports the new state to the command source and logs it.
 */
package net.welvedex.lakesideblocks.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.welvedex.lakesideblocks.LakesideBlocks;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class UpdateSuppressionCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("updatesuppress")
                .requires(source -> source.method_9259(2))
                .executes(UpdateSuppressionCommand::toggleUpdateSuppression)
                .then(class_2170.method_9247("on")
                    .executes(ctx -> setUpdateSuppression(ctx, true)))
                .then(class_2170.method_9247("off")
                    .executes(ctx -> setUpdateSuppression(ctx, false)))
        );
    }

    private static int toggleUpdateSuppression(CommandContext<class_2168> context) {
        // Reads the current flag and passes its inverse, so repeated bare use alternates between
        // ENABLED and DISABLED.
        boolean newValue = !LakesideBlocks.getUpdateSuppressionConfig().isSuppressUpdates();
        return setUpdateSuppression(context, newValue);
    }

    private static int setUpdateSuppression(CommandContext<class_2168> context, boolean value) {
        LakesideBlocks.getUpdateSuppressionConfig().setSuppressUpdates(value);
        String status = value ? "ENABLED" : "DISABLED";
        
        // Saves right after setting, before any feedback or log line is produced.
        LakesideBlocks.getUpdateSuppressionConfig().save();
        
        context.getSource().method_9226(
            () -> class_2561.method_43470("[LakesideBlocks] Update Suppression is now " + status), 
            true
        );
        
        LakesideBlocks.LOGGER.info("[LakesideBlocks] Update Suppression toggled " + status);
        // Returns 1 on every path, so Brigadier counts one success.
        return 1;
    }
}

/*
 * Holds one on/off flag backed by update_suppression.cfg in the given directory. The constructor
 * loads it at once and writes a default file when none exists. Setting the flag changes memory
 * only; it reaches disk when save is called.
 */
package net.welvedex.lakesideblocks.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class UpdateSuppressionConfig {
    private final File configFile;
    private boolean suppressUpdates = false;

    public UpdateSuppressionConfig(File configDir) {
        this.configFile = new File(configDir, "update_suppression.cfg");
        load();
    }

    public boolean isSuppressUpdates() {
        return this.suppressUpdates;
    }

    public void setSuppressUpdates(boolean suppress) {
        this.suppressUpdates = suppress;
    }


    public void load() {
        try {
            if (configFile.exists()) {
                String content = Files.readString(configFile.toPath()).trim();
                // Both the labelled form and a bare value are accepted. For example, "Update
                // Suppression:  TRUE" gives the value "TRUE" and so true, while any text other
                // than true gives false.
                if (content.toLowerCase().startsWith("update suppression:")) {
                    String value = content.substring(content.indexOf(":") + 1).trim();
                    this.suppressUpdates = value.equalsIgnoreCase("true");
                } else {
                    this.suppressUpdates = content.equalsIgnoreCase("true");
                }
            } else {
                save();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            String content = "Update Suppression: " + Boolean.toString(this.suppressUpdates);
            Files.writeString(this.configFile.toPath(), content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

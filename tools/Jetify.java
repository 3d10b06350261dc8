/*
 * Each path is run in turn through one shared Jetifier processor built from the default config.
 * The result is written beside the input with a .jetified suffix and then moved over the original.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Build step: rewrites libraries built on the old support library to AndroidX, in place (args: files). */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File in = new File(path), out = new File(path + ".jetified");
            Set<FileMapping> mapping = new HashSet<>();
            mapping.add(new FileMapping(in, out));
            processor.transform2(mapping, true, false);
            // If the delete or the rename fails, this throws and stops the loop, so later paths
            // are left untouched.
            if (!in.delete() || !out.renameTo(in)) throw new IllegalStateException("jetify " + path);
        }
    }
}

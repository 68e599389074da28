/*
 * Rewrites one library jar with the Jetifier default config: main builds a processor, then
 * transforms the single input-to-output file mapping taken from the command line.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/** Jetifies one library: java -cp JETIFIER_CP Jetify.java IN.jar OUT.jar (run by android-res.sh). */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        // args[0] is the jar read and args[1] the jar written; fewer than two arguments throw
        // here.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}

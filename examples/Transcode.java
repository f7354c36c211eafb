/*
 * Converts one SVG file into a PNG image or, with -xml, into an XML list of its drawables, and
 * writes the result to the output path. The arguments are checked first, then the chosen renderer
 * class sets the output format.
 */
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import oracle.dss.util.renderers.MDOXMLRenderer;
import oracle.dss.util.shapes.Graphics2DRenderer;
import oracle.dss.util.svg.batik.DVTTranscoder;

import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;

/**
 * Transcodes an SVG file to PNG, or with -xml to the XML list of its drawables:
 * <pre>Transcode [-xml] in.svg out</pre>
 */
public class Transcode
{
    public static void main(String[] args) throws Exception
    {
        // The flag counts only as the first of exactly three arguments, so "-xml a b" sets it but
        // "a -xml b" does not.
        boolean xml = args.length == 3 && args[0].equals("-xml");
        if (args.length != (xml ? 3 : 2))
        {
            System.err.println("usage: Transcode [-xml] in.svg out");
            System.exit(2);
        }
        // Input and output are always the last two arguments, so these indices work with or
        // without the flag.
        String in = args[args.length - 2];
        String out = args[args.length - 1];
        // The output stream is closed even when transcoding throws.
        try (OutputStream os = new FileOutputStream(out))
        {
            new DVTTranscoder(xml ? MDOXMLRenderer.class : Graphics2DRenderer.class)
                .transcode(new TranscoderInput(Paths.get(in).toUri().toString()), new TranscoderOutput(os));
        }
        System.out.println("wrote " + out);
    }
}

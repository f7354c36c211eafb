/*
 * Runs DVTImageMapTranscoder over a small SVG file and compares the HTML image map it writes with
 * an exact string. The expected map shows that only elements with a non-empty desc get an area.
 * Each area is a polygon titled with the desc text, and stroked lines are widened into
 * quadrilaterals.
 */
package oracle.dss.util.svg.batik;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Locale;

import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DVTImageMapTranscoderTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesOneAreaPerDescribedElement() throws Exception
    {
        // The first circle has no desc and the second has an empty one; neither appears in the
        // expected map.
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='200' height='100'>"
            + "<rect x='10' y='10' width='40' height='30'><desc>Box &amp; co</desc></rect>"
            + "<circle cx='80' cy='25' r='15'/>"
            + "<circle cx='80' cy='70' r='10'><desc></desc></circle>"
            + "<line x1='100' y1='10' x2='110' y2='20' stroke='black'><desc>Line</desc></line>"
            + "<line x1='100' y1='50' x2='120' y2='50' stroke='black'><desc>Flat</desc></line>"
            + "<polyline points='120,10 130,20 140,10' stroke='black' fill='none'><desc>Poly</desc></polyline></svg>";
        File f = tmp.newFile("m.svg");
        Files.write(f.toPath(), svg.getBytes("UTF-8"));
        StringWriter w = new StringWriter();
        // a locale whose decimal separator is a comma still gives points
        Locale locale = Locale.getDefault();
        // The German default format uses a comma as the decimal separator, which would clash with
        // the commas between coordinates; the expected 101.06 shows that a point is still written.
        Locale.setDefault(Locale.GERMANY);
        try
        {
            new DVTImageMapTranscoder("m", 200, 100).transcode(new TranscoderInput(f.toURI().toString()),
                                                               new TranscoderOutput(w));
        }
        finally
        {
            Locale.setDefault(locale);
        }
        String html = w.toString();
        // Each line is widened by 1.5 on each side. The flat line at y 50 spans y 48.5..51.5. The
        // diagonal's corners move 1.5/√2 ≈ 1.06 along each axis, so (100, 10) gives 101.06,8.94.
        // The rectangle's ring repeats its first point, while the polyline keeps its three points.
        // Only the text from the map element onward is compared.
        assertEquals("<map name=\"m\">"
                     + "<area shape=\"poly\" coords=\"10,10,50,10,50,40,10,40,10,10\" title=\"Box &amp; co\"/>"
                     + "<area shape=\"poly\" coords=\"101.06,8.94,111.06,18.94,108.94,21.06,98.94,11.06\" title=\"Line\"/>"
                     + "<area shape=\"poly\" coords=\"100,51.5,120,51.5,120,48.5,100,48.5\" title=\"Flat\"/>"
                     + "<area shape=\"poly\" coords=\"120,10,130,20,140,10\" title=\"Poly\"/></map>",
                     html.substring(html.indexOf("<map")));
    }
}

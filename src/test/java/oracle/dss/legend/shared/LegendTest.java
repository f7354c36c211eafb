/*
 * Tests the shared legend tree. A RenderSetupVisitor hands each item the LegendSettings, which
 * hold the Graphics2D, the styles and the locale; the tree is then sized, laid out with calc and
 * calcFinal, positioned, and rendered into DrawableObjects that paint() draws on a 200 x 200 ARGB
 * image. The assertions compare positions against values computed from font metrics and read pixel
 * colours back from the image. The same setup covers group, section and item spacing,
 * right-to-left mirroring, wrapping, the marker kinds, duplicate sharing, sorting and the print
 * visitor.
 */
package oracle.dss.legend.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import oracle.dss.legend.LabelPosition;
import oracle.dss.legend.shared.marker.BuiltInMarker;
import oracle.dss.legend.shared.marker.CustomShapeMarker;
import oracle.dss.legend.shared.marker.ImageMarker;
import oracle.dss.legend.shared.marker.LegendMarker;
import oracle.dss.legend.shared.marker.MarkerShape;
import oracle.dss.legend.shared.style.LegendStyles;
import oracle.dss.legend.shared.style.TextStyle;
import oracle.dss.legend.shared.text.LegendSectionGroupTitle;
import oracle.dss.legend.shared.text.LegendSectionTitle;
import oracle.dss.legend.shared.text.ListLabelText;
import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.PrintVisitor;
import oracle.dss.legend.shared.visit.RenderSetupVisitor;
import oracle.dss.util.containers.Marker;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.FillTexture;
import oracle.dss.util.shapes.Graphics2DRenderer;
import oracle.dss.util.shapes.Label;
import oracle.dss.util.shapes.Path;

import org.junit.Before;
import org.junit.Test;

public class LegendTest
{
  /**
   * JUnit creates a new instance for each test, so every test draws on a fresh transparent image
   * with fresh styles.
   */
  private BufferedImage m_image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
  private Graphics2D m_g = m_image.createGraphics();
  private LegendStyles m_styles = new LegendStyles();
  /**
   * The settings keep this styles object, so changes made to m_styles later, in setUp or in the
   * no-wrap test, take effect on the next calc.
   */
  private LegendSettings m_settings = new LegendSettings(m_g, m_styles);

  @Before
  public void setUp()
  {
    // Items and section titles share size 12 and group titles use 16, which is why the layout test
    // reads two sets of font metrics.
    m_styles.setLegendItemStyle(style(12));
    m_styles.setSectionTitle(style(12));
    m_styles.setSectionGroupTitle(style(16));
    m_styles.setLegendSeparatorColor(Color.GREEN);
    // English lays out left to right; the mirroring test switches the locale.
    m_settings.setLocale(Locale.ENGLISH);
  }

  private static TextStyle style(int size)
  {
    TextStyle style = new TextStyle();
    style.setFontSize(size);
    return style;
  }

  private static LegendListItem item(MarkerShape shape, Color color, String text)
  {
    // Pattern -1 with opacity 1.0 makes the marker fill opaquely in its colour, which the pixel
    // checks rely on.
    return new LegendListItem(new BuiltInMarker(shape, color, -1, 1.0), new ListLabelText(text));
  }

  /** Sets up, lays out at (10,10) and renders the item into the image. */
  private List<DrawableObject> draw(LegendItem root, int width)
  {
    // The setup visitor gives every node the settings it measures text with; 200 is the height
    // offered, calc and calcFinal size the tree, and setPosition places it before render.
    root.accept(new RenderSetupVisitor(m_settings), new LegendVisitContext());
    root.setWidth(width);
    root.setHeight(200);
    root.calc();
    root.calcFinal();
    root.setPosition(10, 10);
    return paint(root.render());
  }

  private List<DrawableObject> paint(List<DrawableObject> drawables)
  {
    // Drawing into m_g makes the rendered result readable through rgb().
    Graphics2DRenderer renderer = new Graphics2DRenderer(m_g, null);
    for (DrawableObject obj : drawables)
      renderer.drawShape(obj);
    return drawables;
  }

  private int rgb(int x, int y)
  {
    return m_image.getRGB(x, y);
  }

  /**
   * Returns the union of the bounds of the marker's child shapes, or null when the marker has
   * none.
   */
  private static Rectangle2D bounds(Marker marker)
  {
    Rectangle2D r = null;
    for (DrawableObject child : marker.getDrawables())
      r = r == null ? child.getShape().getBounds2D() : r.createUnion(child.getShape().getBounds2D());
    return r;
  }

  /**
   * Keeps only the labels, in drawing order, which runs down the tree from the top.
   */
  private static List<Label> labels(List<DrawableObject> drawables)
  {
    List<Label> labels = new ArrayList<Label>();
    for (DrawableObject obj : drawables)
      if (obj instanceof Label)
        labels.add((Label) obj);
    return labels;
  }

  /**
   * Builds one group titled "Group" that holds one section titled "Section" with the given items.
   */
  private LegendSectionGroup group(LegendListItem... items)
  {
    LegendSectionGroup group = new LegendSectionGroup();
    group.setTitle(new LegendSectionGroupTitle("Group"));
    LegendSection section = new LegendSection();
    section.setTitle(new LegendSectionTitle("Section"));
    for (LegendListItem item : items)
      section.addItem(item);
    group.addItem(section);
    return group;
  }

  @Test
  public void testLayOutAndRenderLegend()
  {
    LegendListItem a = item(MarkerShape.SHAPE_SQUARE, Color.RED, "Alpha");
    LegendListItem b = item(MarkerShape.SHAPE_CIRCLE, Color.BLUE, "Beta");
    // Beta's label goes above its marker.
    b.setLabelPosition(LabelPosition.TOP);
    Legend legend = new Legend();
    legend.addItem(group(a, b));
    LegendSeparator separator = new LegendSeparator();
    // The 1-pixel separator is the last thing counted in the legend's height.
    separator.setHeight(1);
    legend.addItem(separator);
    List<DrawableObject> drawables = draw(legend, 180);

    FontMetrics big = m_g.getFontMetrics(m_styles.getSectionGroupTitleFont());
    FontMetrics small = m_g.getFontMetrics(m_styles.getSectionTitleFont());
    List<Label> labels = labels(drawables);
    assertEquals(Arrays.asList("Group", "Section", "Alpha", "Beta"),
                 Arrays.asList(labels.get(0).getText(), labels.get(1).getText(), labels.get(2).getText(), labels.get(3).getText()));
    // the group title, then the section indented by 7 under it with a 2-px gap
    assertEquals(10, labels.get(0).getX(), 0);
    // The group title's baseline lies its ascent below the top at 10.
    assertEquals(10 + big.getAscent(), labels.get(0).getY(), 0);
    // The section title follows the group title's line height and a 2-px gap.
    int sectionY = 10 + big.getHeight() + 2;
    // The section is indented by 7 px from 10.
    assertEquals(17, labels.get(1).getX(), 0);
    assertEquals(sectionY + small.getAscent(), labels.get(1).getY(), 0);
    // Alpha: the marker, then the label 3 px beside it
    int aY = sectionY + small.getHeight() + 2;
    // The 15 x 15 marker starts half a pixel left of the item's edge at 17 and is centred
    // vertically in the item row.
    assertEquals(new Rectangle2D.Double(16.5, aY + a.getHeight() / 2 - 7.5, 15, 15), bounds((Marker) drawables.get(2)));
    // Label x = item left 17 + marker width 15 + gap 3 = 35.
    assertEquals(17 + 15 + 3, labels.get(2).getX(), 0);
    // Beta: the label above the marker with a 3-px gap, then the separator below both
    int bY = aY + a.getHeight() + 2;
    assertEquals(17, labels.get(3).getX(), 0);
    assertEquals(bY + small.getAscent(), labels.get(3).getY(), 0);
    // Beta's marker starts below the label's line height plus a 3-px gap.
    assertEquals(bY + small.getHeight() + 3, b.getMarker().getY());
    // The separator follows the marker's 15 px and a 2-px gap.
    int separatorY = bY + small.getHeight() + 3 + 15 + 2;
    assertEquals(separatorY, separator.getY());
    // The legend's height runs from its top at 10 down through the 1-px separator.
    assertEquals(separatorY - 10 + 1, legend.getHeight());

    // Column 24 is the marker's centre (17 + 7), so each probe lands inside its marker.
    assertEquals(Color.RED.getRGB(), rgb(24, aY + a.getHeight() / 2));
    assertEquals(Color.BLUE.getRGB(), rgb(24, bY + small.getHeight() + 3 + 7));
    // The separator line is painted across the legend at x 100.
    assertEquals(Color.GREEN.getRGB(), rgb(100, separatorY));
    // More than 10 pixels of the Alpha label area, starting at its x 35, must be opaque black
    // text.
    assertTrue(darkPixels(35, aY, 40, a.getHeight()) > 10);

    // laid out on its own, calcFinal keeps the stacked height
    draw(b, 180);
    // Laid out alone, Beta's height is its label line, the 3-px gap and the 15-px marker, with no
    // gap after the marker.
    assertEquals(small.getHeight() + 3 + 15, b.getHeight());
  }

  /**
   * Counts pixels in x..x+w-1 by y..y+h-1 whose alpha is above 128 and whose RGB is exactly black.
   */
  private int darkPixels(int x, int y, int w, int h)
  {
    int n = 0;
    for (int i = x; i < x + w; i++)
      for (int j = y; j < y + h; j++)
        if ((rgb(i, j) >>> 24) > 128 && (rgb(i, j) & 0xFFFFFF) == 0)
          n++;
    return n;
  }

  @Test
  public void testRightToLeftMirrorsLayout()
  {
    // Hebrew is a right-to-left locale; it is set on the settings before draw, so the layout runs
    // from the right.
    m_settings.setLocale(new Locale("iw"));
    LegendListItem end = item(MarkerShape.SHAPE_SQUARE, Color.RED, "End");
    LegendListItem start = item(MarkerShape.SHAPE_SQUARE, Color.RED, "Start item");
    start.setLabelPosition(LabelPosition.START);
    LegendSectionGroup group = group(end, start);
    draw(group, 180);

    // The group's right edge is its position 10 plus its laid-out width; the titles and items
    // align to it.
    int right = 10 + group.getWidth();
    assertEquals(right, group.getTitle().getX() + group.getTitle().getWidth());
    // END: the label left of the marker, the marker on the section's right edge
    assertEquals(right - 7, end.getMarker().getX() + 15);
    // The END label sits 3 px to the left of its marker.
    assertEquals(end.getMarker().getX() - 3 - end.getLabel().getWidth(), end.getLabel().getX());
    // START: the marker left of the label, the label on the right edge
    assertEquals(right - 7, start.getLabel().getX() + start.getLabel().getWidth());
    // For START the marker comes first on the left, and the label follows 3 px after it, ending 7
    // px inside the right edge.
    assertEquals(start.getMarker().getX() + 15 + 3, start.getLabel().getX());
    // right - 14 is the centre column of the END item's marker, whose right side is at right - 7.
    assertEquals(Color.RED.getRGB(), rgb(right - 7 - 7, end.getMarker().getY() + 7));
  }

  @Test
  public void testLongTextWrapsOrIsCut()
  {
    ListLabelText text = new ListLabelText("alpha beta gamma");
    text.setSettings(m_settings);
    // This is exactly the width of "alpha beta" in the item font, so "gamma" has to go to a second
    // line.
    int width = m_settings.getStringWidth(m_styles.getLegendItemStyle().getFont(), "alpha beta");
    text.setWidth(width);
    text.calc();
    FontMetrics fm = m_g.getFontMetrics(m_styles.getLegendItemStyle().getFont());
    // Two lines take two font heights.
    assertEquals(2 * fm.getHeight(), text.getHeight());
    List<Label> lines = labels(text.render());
    assertEquals("alpha beta", lines.get(0).getText());
    assertEquals("gamma", lines.get(1).getText());
    // With no position set, the second baseline is the ascent plus one line height.
    assertEquals(fm.getAscent() + fm.getHeight(), lines.get(1).getY(), 0);
    // text of spaces alone, too wide, stays one line
    ListLabelText blank = new ListLabelText("   ");
    blank.setSettings(m_settings);
    // Even at width 0, text made only of spaces is kept as one unchanged line.
    blank.setWidth(0);
    blank.calc();
    assertEquals("   ", labels(blank.render()).get(0).getText());

    // No-wrap is read from the shared styles on the next calc.
    m_styles.setNoWrap(true);
    text.setWidth(width);
    text.calc();
    assertEquals(fm.getHeight(), text.getHeight());
    // The cut line fits the width, and its end is replaced by the ellipsis character U+2026.
    assertTrue(text.getWidth() <= width);
    String line = labels(text.render()).get(0).getText();
    // The line is passed as the message, so a failure shows the cut text.
    assertTrue(line, line.startsWith("alpha b") && line.endsWith("\u2026"));
  }

  private List<DrawableObject> drawMarker(LegendMarker marker, int w, int h)
  {
    // Clears the image to fully transparent, so each marker's pixels are checked alone and blank
    // pixels read 0.
    m_g.setBackground(new Color(0, 0, 0, 0));
    m_g.clearRect(0, 0, 200, 200);
    marker.setWidth(w);
    marker.setHeight(h);
    // Markers are drawn directly, without the setup visitor.
    marker.setPosition(0, 0);
    return paint(marker.render());
  }

  @Test
  public void testBuiltInMarkersDrawTheirShapes()
  {
    // filled or not at probe points of a 20 x 20 box
    int[][] probes = { { 2, 2 }, { 10, 2 }, { 2, 18 }, { 10, 18 }, { 10, 10 }, { 2, 10 }, { 4, 4 }, { 14, 6 } };
    // Each string has one digit per probe, in probe order, and 1 means the pixel is exactly red;
    // the strings follow the order of MarkerShape.values(), one per shape.
    String[] expected = { "11111111", "01011111", "01011101", "01011100", "11011011", "01111000", "01011000" };
    MarkerShape[] shapes = MarkerShape.values();
    // expected needs at least as many strings as MarkerShape has values, or expected[i] throws.
    for (int i = 0; i < shapes.length; i++)
    {
      drawMarker(new BuiltInMarker(shapes[i], Color.RED, -1, 1.0), 20, 20);
      StringBuilder seen = new StringBuilder();
      for (int[] p : probes)
        seen.append(rgb(p[0], p[1]) == Color.RED.getRGB() ? '1' : '0');
      // The shape's name is the message, so a failure names the shape.
      assertEquals(shapes[i].toString(), expected[i], seen.toString());
    }
    // scaled by the smaller side and centred in a 30 x 20 box
    Marker marker = (Marker) drawMarker(new BuiltInMarker(null, Color.RED, -1, 1.0), 30, 20).get(0);
    // A null shape still draws a 20 x 20 marker, sized by the smaller side and centred in the 30 x
    // 20 box with 5 px on each side.
    assertEquals(new Rectangle2D.Double(5, 0, 20, 20), bounds(marker));
    // Column 2 lies in the empty left margin and stays transparent.
    assertEquals(0, rgb(2, 10));

    // a pattern gives a texture; opacity goes into the alpha
    marker = (Marker) drawMarker(new BuiltInMarker(MarkerShape.SHAPE_SQUARE, Color.RED, 0, 0.5), 20, 20).get(0);
    FillTexture texture = (FillTexture) marker.getFill();
    // Opacity 0.5 gives alpha 128 to both texture colours, the red foreground and the white
    // background.
    assertEquals(new Color(255, 0, 0, 128), texture.getForeground());
    assertEquals(new Color(255, 255, 255, 128), texture.getBackground());
    // Pattern 0 is passed through to the texture.
    assertEquals(0, texture.getPattern());
  }

  @Test
  public void testCustomShapeMarkerFitsPathsIntoBox()
  {
    Marker custom = new Marker("bar");
    // A 100 x 50 path placed far from the origin.
    custom.add(new Path(new Rectangle2D.Double(100, 100, 100, 50)));
    Marker marker = (Marker) drawMarker(new CustomShapeMarker(custom, Color.BLUE, -1, 1.0), 20, 20).get(0);
    // It is fitted by the smaller ratio, 20 / 100 = 0.2, into 20 x 10, moved into the box and
    // centred vertically at y 5.
    assertEquals(new Rectangle2D.Double(0, 5, 20, 10), bounds(marker));
    assertEquals(Color.BLUE.getRGB(), rgb(10, 10));
    // y 2 lies above the fitted shape.
    assertEquals(0, rgb(10, 2));
  }

  @Test
  public void testImageMarkerLoadsPngAndSvg() throws Exception
  {
    File png = File.createTempFile("marker", ".png");
    File svg = File.createTempFile("marker", ".svg");
    png.deleteOnExit();
    svg.deleteOnExit();
    BufferedImage raster = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
    // A new Graphics2D paints white by default, so the raster is an opaque white 40 x 20
    // rectangle.
    raster.createGraphics().fillRect(0, 0, 40, 20);
    ImageIO.write(raster, "png", png);
    Files.write(svg.toPath(), ("<svg xmlns='http://www.w3.org/2000/svg' width='40' height='20'>"
      + "<rect width='40' height='20' fill='#0000ff'/></svg>").getBytes("UTF-8"));

    // scaled to the item's width of 10, keeping the aspect ratio: 10 x 5
    drawMarker(new ImageMarker("png", png.toURI().toString()), 10, 10);
    // (8, 3) lies inside the 10 x 5 image, which sits at the top of the box.
    assertEquals(Color.WHITE.getRGB(), rgb(8, 3));
    // Below the image the pixel stays transparent, so the image is not centred vertically.
    assertEquals(0, rgb(8, 7));
    drawMarker(new ImageMarker("svg", svg.toURI().toString()), 10, 10);
    // The SVG image draws its rectangle in blue at the same place.
    assertEquals(Color.BLUE.getRGB(), rgb(8, 3));
    assertEquals(0, rgb(8, 7));
    // A file that does not exist gives an empty list of drawables rather than an exception.
    assertTrue(new ImageMarker("none", new File(png.getPath() + ".none").toURI().toString()).render().isEmpty());
  }

  @Test
  public void testAddUniqueItemSharesEqualItems()
  {
    LegendSection section = new LegendSection();
    LegendListItem first = item(MarkerShape.SHAPE_SQUARE, Color.RED, "A");
    LegendListItem other = item(MarkerShape.SHAPE_CIRCLE, Color.RED, "A");
    LegendListItem last = new LegendListItem(new ListLabelText("B"));
    // The first item is new, so the call returns true.
    assertTrue(section.addUniqueItem(first, "d1"));
    // An item with the same shape, colour and text is not added; its id d2 is mapped to the first
    // item.
    assertFalse(section.addUniqueItem(item(MarkerShape.SHAPE_SQUARE, Color.RED, "A"), "d2"));
    assertTrue(section.addUniqueItem(last, "d3"));
    // A different shape makes the second "A" a distinct item, added without an id.
    assertTrue(section.addUniqueItem(other));
    assertSame(first, section.getItem("d2"));
    assertEquals(3, section.getItems().size());

    other.setFixedOrder(2);
    last.setFixedOrder(-1);
    // Items sort by fixed order, -1 before 2, and first, which has none set, comes last.
    section.sortItems();
    assertEquals(Arrays.asList(last, other, first), section.getItems());
  }

  @Test
  public void testPrintVisitorPrintsEachNode()
  {
    Legend legend = new Legend();
    legend.addItem(group(new LegendListItem(new ListLabelText("Alpha"))));
    // System.out is replaced to capture the visitor's output and restored in finally, even if
    // accept throws.
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    try
    {
      legend.accept(new PrintVisitor(), new LegendVisitContext());
    }
    finally
    {
      System.setOut(out);
    }
    // Splitting on \R accepts any line break, so the check does not depend on the platform's
    // separator.
    String[] lines = bytes.toString().split("\\R");
    // One line per node: legend, group, group title, section, section title, item label, and the
    // item's own line.
    assertEquals(7, lines.length);
    assertTrue(lines[0].startsWith("legend: "));
    assertTrue(lines[1].startsWith("legendSectionGroup: "));
    assertEquals("Label: Group", lines[2]);
    assertTrue(lines[3].startsWith("legendSection: "));
    assertEquals("Label: Section", lines[4]);
    // The item's label prints before the item's own "listItem:" line.
    assertEquals("Label: Alpha", lines[5]);
    assertTrue(lines[6].startsWith("listItem: "));
  }
}

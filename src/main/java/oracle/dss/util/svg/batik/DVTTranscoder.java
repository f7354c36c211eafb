package oracle.dss.util.svg.batik;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import oracle.dss.presutil.XMLWriter;
import oracle.dss.util.renderers.MDOXMLRenderer;
import oracle.dss.util.shapes.CommonRenderer;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Graphics2DRenderer;
import oracle.dss.util.svg.batik.ext.bridge.DVTBridgeContext;
import oracle.javatools.annotations.Concealed;

import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.transcoder.SVGAbstractTranscoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.w3c.dom.Document;

/**
 * This class is used to read SVG documents, collect their drawable
 * objects and render them either as a PNG image or as MDO XML,
 * depending on the renderer class.
 *
 */
public class DVTTranscoder extends SVGAbstractTranscoder 
{
  /**
   * One collector serves the transcoder's whole lifetime. Its drawable list is cleared before each
   * document is painted, so it holds the last document's objects.
   */
  DVTGraphics2D _graphics;
  Class _rendererClass;

  public DVTTranscoder() 
  {
    // The default renderer writes a PNG.
    this(Graphics2DRenderer.class);
  }
  
  public DVTTranscoder(Class renderer) 
  {
    _rendererClass = renderer;
    _graphics = new DVTGraphics2D();
  }

  /**
   * Transcodes the input without an output, collecting the drawable
   * objects of the document.
   *
   * @param transcoderInput Input SVG document to transcode.
   * @throws TranscoderException If an unrecoverable error occurs during the
   * transcoding.
   */
  public void transcode(TranscoderInput transcoderInput)
    throws TranscoderException 
  {
    // With no output, the superclass parses the input and calls transcode(Document, ...), which
    // fills the drawable list.
    super.transcode(transcoderInput, null);
  }

  /**
   * Transcodes the input and renders the result into the output.
   *
   * @param transcoderInput The input to use during the runtime.
   * @param transcoderOutput The output that the result of the transcode
   *                         will be written too.
   * @throws TranscoderException The unrecoverable error that occurred during
   *                             during transcoding.
   */
  public void transcode(TranscoderInput transcoderInput,
                        TranscoderOutput transcoderOutput)
    throws TranscoderException
  {
    // Order matters: transcode collects the drawables and sets ctx, and render reads the document
    // size from ctx.
    transcode(transcoderInput);
    render(transcoderOutput);
  }

  /**
   * Gets the full overall size of the graphic defined by this transcoder.
   */
  public Rectangle2D getFullBounds()
  {
    // The size is truncated to whole units, and the origin is always 0,0.
    Rectangle rect = new Rectangle(0,0, (int)ctx.getDocumentSize().getWidth(), (int)ctx.getDocumentSize().getHeight());
    return rect;
  }

  public List<DrawableObject> getDrawables()
  {
    return _graphics.getDrawables();
  }

  /**
   * Renders the collected drawable objects into the output stream
   * and closes it.
   *
   * @param transcoderOutput The output that the result of the transcode
   *                         will be written too.
   */
  @Concealed
  public void render(TranscoderOutput transcoderOutput)
  {
    CommonRenderer renderer = null;
    // Renderer classes are matched by identity. Any other class renders nothing and leaves the
    // output stream open.
    if (_rendererClass == Graphics2DRenderer.class)
    {    
      BufferedImage image = new BufferedImage((int)ctx.getDocumentSize().getWidth(), (int)ctx.getDocumentSize().getHeight(), BufferedImage.TYPE_INT_ARGB);
      renderer = new Graphics2DRenderer((Graphics2D)image.getGraphics(), null);
      renderAll(renderer);
      
      try
      {
        // Write failures are printed rather than thrown. The finally block closes the stream
        // either way, so the output cannot be written to again.
        ImageIO.write(image, "PNG", transcoderOutput.getOutputStream());
        transcoderOutput.getOutputStream().flush();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        try
        {
          transcoderOutput.getOutputStream().close();
        }
        catch(Exception e)
        {
          e.printStackTrace();        
        }
      }          
    }
    else if (_rendererClass == MDOXMLRenderer.class)
    {
      // The MDO XML is buffered in memory in full and then written to the output in a single call.
      ByteArrayOutputStream sw = new ByteArrayOutputStream();
      XMLWriter xw = new XMLWriter(sw,null);
            
      renderer = new MDOXMLRenderer(xw);
      renderAll(renderer);

      try
      {
        xw.flush();
        transcoderOutput.getOutputStream().write(sw.toByteArray());            
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        try
        {
          transcoderOutput.getOutputStream().close();
        }
        catch(Exception e)
        {
          e.printStackTrace();        
        }
      }      
    }
  }  

  /**
   * Draws every collected drawable object with the given renderer.
   *
   * @param renderer The renderer to use in this transcoder.
   */
  private void renderAll(CommonRenderer renderer)
  {
    // Get the associated list of the renderable objects.
    List<DrawableObject> list = getDrawables();
    for (DrawableObject draw : list)
    {
      renderer.drawShape(draw);
    }
  }

  /**
   * Builds the graphics tree and paints it, placing the drawable
   * objects in the list.
   *
   * @param document Input document to transcode.
   * @param uri The uri of the document.
   * @param output Ouput where to transcode. Null if there is no output
   *               (example like using this as a list).
   * @throws TranscoderException If an unrecoverable error occurs during the
   *                             transcoding.
   */
  protected void transcode(Document document, String uri,
                           TranscoderOutput output)
    throws TranscoderException
  {
    super.transcode(document, uri, output);
    _graphics.getDrawables().clear();
    // Painting the root after the superclass has built it sends every draw, fill and drawString to
    // _graphics, which records them as drawables.
    root.paint(_graphics);
  }

  /**
   * Creates a BridgeContext instance.
   * Subclasses can override this method if needed.
   *
   * @return The bridge context constructed.
   */
  protected BridgeContext createBridgeContext()
  {
    return createBridgeContext("1.x");
  }

  /**
   * Creates a BridgeContext instance.
   * Subclasses can override this method if needed.
   *
   * @param version The version to use in creating the bridge (unused).
   * @return The bridge context constructed.
   */
  public BridgeContext createBridgeContext(String version)
  {
    return new DVTBridgeContext(userAgent);
  }
}

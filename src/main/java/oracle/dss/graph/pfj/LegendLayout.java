package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Rectangle;

import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphConstants;
import oracle.dss.graph.GraphFootnote;
import oracle.dss.graph.GraphSubtitle;
import oracle.dss.graph.GraphTitle;
import oracle.dss.graph.ThickGraph;
import oracle.javatools.annotations.Concealed;

/**
 *	This class is a layout helper for legend to move some layout logic
 *  out of PFJ
 */

@Concealed
public class LegendLayout 
{
	private boolean m_bThreeDSurfaceGraph = false;
	private boolean m_bStandardRectDefault = true;
	private boolean m_bThreeDSurfaceRectDefault = true;
	/**
	 This property indicates the location of the legend area of the chart 
	 when legend position is automatic.
	*/
	protected int m_automaticPosition;

	private Perspective m_pfj;
	private CommonGraph m_commonGraph;

	public LegendLayout(Perspective pfj)
	{
		// pfj must not be null. The common graph is cached once and used by every layout call.
		m_commonGraph = pfj.getCommonGraph();
		m_pfj = pfj;
	}

	@Concealed
	public void setRectDefault(boolean bDefault)
	{
		// The flag is routed to the chart kind that is currently active.
		if(m_bThreeDSurfaceGraph)
			setThreeDSurfaceRectDefault(bDefault);
		else
			setStandardRectDefault(bDefault);
	}

	//Returns the default legend rectangle in virtual coordinates for the given position.
	public Rectangle getDefaultPFJRect(int position,boolean bAlongGraphEdge)
	{
		switch(position)
		{
		case 0:
			// Along-edge rectangles touch the virtual border at ±16000. Example: case 0 ends at
			// 13937 + 2063 = 16000, and case 2 ends at 10465 + 5535 = 16000. The inset variants
			// stay inside the border.
			if(bAlongGraphEdge)
				return (new Rectangle(-16000, 13937, 32000, 2063));
			else
				return (new Rectangle(-12432,10394,25072,2063));

		case 1:
			if(bAlongGraphEdge)
				return (new Rectangle(-16000, -16000, 32000, 2063));
			else
				return (new Rectangle(-12540,-13966,25072,2063));

		case 3:
			if(bAlongGraphEdge)
				return (new Rectangle(-16000, -16000, 5535, 32000));
			else
				return (new Rectangle(-15405,-13255,5535,25051));

		case 2:
			if(bAlongGraphEdge)
				return (new Rectangle(10465, -16000, 5535, 32000));
			else
				return (new Rectangle(10141,-13239,5535,25051));

		// An unknown position is logged and null is returned, so callers receive no rectangle.
		default:
			m_commonGraph.getErrorHandler().log("invalid position",getClass().getName(),"getDefaultRectForPosition(int position)");//$NON-NLS-1$
			break;
		}

		return null;
	}

	
	public void setAutomaticPosition(int position, boolean reset) 
	{
		switch( position )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			//Set the legend rectangle to the default one for this position.
			m_pfj.putToLookNoCalc( m_pfj.getLegendArea(), Attr.LegendAreaRect, getDefaultPFJRect(position,m_commonGraph.getLegendArea().isAlongGraphEdge()), !reset );

			m_automaticPosition = position;

			// Frame size is forced to automatic before setFrameSize applies the predefined frame
			// rectangles.
			if(!m_commonGraph.isFrameSizeAutomatic())
			{
				m_commonGraph.setFrameSizeAutomatic(true);
			}
			
			setFrameSize(m_commonGraph.getGraphType());

			// Titles are only repositioned when the legend runs along the edge. An invalid
			// position changes nothing apart from the log entry.
			if(m_commonGraph.getLegendArea().isAlongGraphEdge())
				adjustTitlesForLegendAlongEdge(getAutomaticPosition(),
				m_commonGraph.getLegendArea().isAlongGraphEdge());
			break;

		default:
			m_commonGraph.getErrorHandler().log("invalid position",getClass().getName(),"void setAutomaticPosition(int position)");//$NON-NLS-1$
			break;
		}
	}

	@Concealed
	public int getAutomaticPosition()
	{
		return m_automaticPosition;
	}

	public int calcAutomaticPosition()
	{
		// This checks the graph type, not the m_bThreeDSurfaceGraph flag, and such types always
		// get position 1.
		if( _isThreeDSurfaceGraph(m_commonGraph.getGraphType()) )
		{
			return 1;
		}
		
		int position = _calcAutomaticPosition();
		// In a BIDI locale the side choice 2 is mirrored to 3. Choice 1 is left unchanged.
		if( position == 2 && m_pfj.isBIDILocale() )
			position = 3;
		
		return position;
	}

	private int _calcAutomaticPosition()
	{
		Dimension d = null;
		// The live view size is used only while it is showing; otherwise the image size is used.
		// Title, subtitle and footnote heights are converted from virtual units and subtracted.
		ThickGraph gv = (ThickGraph)m_commonGraph.getThickDataview();
		if(gv != null&&gv.isShowing())
		{
			d = gv.getThickPFJ().getSize();
		}
		else
			d = m_commonGraph.getImageSize();

		double width = d.width;
		double height = d.height;
		
		if(m_commonGraph.getTitle().isVisible())
		{
			Rectangle titleRect = m_pfj.getRect(m_pfj.getTitle());
			double titleHeight = m_pfj.getVC().virtToDestHeight(titleRect.height);
			height -= titleHeight;
		}
		
		if(m_commonGraph.getSubtitle().isVisible())
		{
			Rectangle subtitleRect = m_pfj.getRect(m_pfj.getSubtitle());
			double subtitleHeight = m_pfj.getVC().virtToDestHeight(subtitleRect.height);
			height -= subtitleHeight;
		}

		if(m_commonGraph.getFootnote().isVisible())
		{
			Rectangle footnoteRect = m_pfj.getRect(m_pfj.getFootnote());
			double footnoteHeight = m_pfj.getVC().virtToDestHeight(footnoteRect.height);
			height -= footnoteHeight;
		}

		if(m_commonGraph.isO1AxisSupported() && m_commonGraph.getO1Axis().isVisible())
		{
			if(m_commonGraph.isHorizontal())
			{
				width *= 0.8;
			}
			else
			{
				int rotation = m_commonGraph.getO1TickLabel().getTextRotation();
				// Only 90 and 270 shrink the height. Any other rotation leaves it unchanged.
				switch(rotation)
				{
					case 0:
						break;
					case 90:
					case 270:
						height *= 0.8;
						break;
				}
			}
		}

		//--------	
		//Following is dual axes.
	
		int type = m_commonGraph.getGraphType();
		// The 10% reduction applies only when both Y1 and Y2 are visible.
		if(_isDualY(type)&&m_commonGraph.getY1Axis().isVisible())
		{
			if(m_commonGraph.getY2Axis().isVisible())
			{
				if(m_commonGraph.isHorizontal())
				{
					height *= 0.9;
				}
				else
				{
					width *= 0.9;
				}
			}
		}

		//Following is for Pie only.
		if(_isPie(type) && m_commonGraph.getSliceLabel().isVisible())
		{
			width *= 0.9;
		}

		// Types 93 and 94 are also pie types, so with slice labels visible their width is scaled
		// by 0.9 * 0.9 = 0.81.
		if(type==GraphConstants.PIE_BAR||type==GraphConstants.RING_BAR)
		{
			width *= 0.9;
		}

		if(type==GraphConstants.POLAR||type==GraphConstants.POLAR_2Y)
		{
			// Example: width 600 and height 480 give 600 > 576, so the result is 2. Types 67 and
			// 68 need a wider ratio of 1.4.
			if(width > height * 1.2)
			{
				return 2;
			}
			else
				return 1;
		}

		if(type==GraphConstants.RADAR_LINE||type==GraphConstants.RADAR_AREA)
		{
			if(width > height * 1.4)
			{
				return 2;
			}
			else
				return 1;
		}

		// A tie between height and width picks 2.
		if(height > width)
			return 1;
		else
			return 2;
	}

	//Returns false for the graph types that this layout does not support.
	boolean isSupported(int graphType)
	{
		switch(graphType)
		{
		case 0:
		case 1:
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
		case 70:
		case 71:
		case 72:
		case 76:
		case 84:
		case 85:
		case 86:
		case 96:
			return false;
		}//end of switch

		return true;
	}

	public void setPositionForRect()
	{
		Rectangle rect = m_pfj.getRect(m_pfj.getLegendArea());
		// Setting a rectangle by hand turns automatic placement off, and the legend is detached
		// from the graph edge at the end.
		m_pfj.setIntegerProp(0,Attr.AutomaticPlacement);

		int centx = rect.x+rect.width/2;
		int centy = rect.y+rect.height/2;

		// The legend is classified by the quadrant of its centre, and the axis with the larger
		// distance wins. When the two distances are equal, positive y picks side 3 or 2, while
		// zero or negative y picks 1. A centre exactly at x = 0 goes to side 2.
		if(centy>0)
		{
			if(centx<0)
			{
				if( java.lang.Math.abs(centy) > java.lang.Math.abs(centx) )
					setLegendPositionProp(0);
				else
					setLegendPositionProp(3);
			}
			else
			{
				if( java.lang.Math.abs(centy) > java.lang.Math.abs(centx) )
					setLegendPositionProp(0);
				else
					setLegendPositionProp(2);
			}
		}
		else 
		{
			if(centx<0)
			{
				if( java.lang.Math.abs(centy) < java.lang.Math.abs(centx) )
					setLegendPositionProp(3);
				else
					setLegendPositionProp(1);
			}
			else
			{
				if( java.lang.Math.abs(centy) < java.lang.Math.abs(centx) )
					setLegendPositionProp(2);
				else
					setLegendPositionProp(1);
			}
		}

		m_pfj.setBooleanProp(false, Attr.AlongGraphEdge);
	}

	private boolean _isDualY(int type)
	{
		switch(type)
		{
		case 19:
		case 20:
		case 21:
		case 22:
		case 26:
		case 27:
		case 28:
		case 29:
		case 33:
		case 34:
		case 38:
		case 39:
		case 43:
		case 44:
		case 45:
		case 46:
		case 50:
		case 51:
		case 52:
		case 53:
		case 62:
		case 64:
		case 91:
		case 71:
		case 74:
		case 75:
		case 77:
		case 78:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
		case 88:
		case 92:
		case 98:
			return true;
		default:	
			return false;
		}
	}

	private boolean _isPie(int type)
	{
		switch(type)
		{
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:
		case 93:
		case 94:
			return true;
		default:
			return false;
		}
	}

	@Concealed
	public void setThreeDSurfaceGraph(boolean b)
	{
		m_bThreeDSurfaceGraph = b;
	}

	private boolean _isThreeDSurfaceGraph(int type)
	{
		return (type == GraphConstants.THREED_SURFACE || type == GraphConstants.THREED_SURFACE_SIDES || type == GraphConstants.THREED_SURFACE_HONEYCOMB);
	}

	/** 
	 Get the rectangle of the legend area for 3D surface chart type.
	 
	 @return The rectangle of the legend area. 
	 The return coordinate is the virtual coordinate (-16000,-16000,32000,32000).
	 */
	@Concealed
	public Rectangle getThreeDSurfaceRect()
	{
		return getLegendRect(true);
	}
	
	/**
	 Set the rectangle of the legend area for 3D surface chart type.
	 
	 @param rect the new rectangle of the legend area. 
	 The valid coordinate is the virtual coordinate in window device (-16000,-16000,32000,32000).
	 */
	@Concealed
	public void setThreeDSurfaceRect(Rectangle rect)
	{
		setLegendRect(rect, true);
	}

	/**
	  Get the position of the legend area for 3D surface chart type.
	 @return The position of the legend area. 
	 */
	@Concealed
	public Object getThreeDSurfacePosition()
	{
		return getLegendPosition(true);
	}
	
	/**
	 Set the position of the legend area for 3D surface chart type.
	 
	 @param position the new position of the legend area. 
	 */
	@Concealed
	public void setThreeDSurfacePosition(int position)
	{
		setLegendPosition(position, true);
	}
	
	/** 
	 This function returns if the sizes of the contents of the legend area 
	 for 3D surface chart type are default.
	 
	 @return True, if the sizes of the contents of the legend area is default;
	 False, otherwise.
	 */
	@Concealed
	public boolean isThreeDSurfaceRectDefault()
	{
		return m_bThreeDSurfaceRectDefault;
	}
	
	/** 
	  Set flag to tell the contents of the legend area 
	 for 3D surface chart type are default.
	 
	 @param b Set it true, if the sizes of the contents of the legend area is default;
	 False, otherwise.
	 */
	@Concealed
	public void setThreeDSurfaceRectDefault(boolean b)
	{
		m_bThreeDSurfaceRectDefault = b;
	}

	/** 
	 Get the standard rectangle of the legend area.
	 This is the rectangle for the standard chart types, 
	 for the 3D surface chart type, see {@link #getThreeDSurfaceRect getThreeDSurfaceRect}.
	 
	 @return The rectangle of the legend area. 
	 The return coordinate is the virtual coordinate (-16000,-16000,32000,32000).
	 */
	@Concealed
	public Rectangle getStandardRect()
	{
		return getLegendRect(false);
	}
	
	/**
	 Set the standard rectangle of the legend area.
	 
	 @param rect the new rectangle of the legend area. 
	 The valid coordinate is the virtual coordinate in window device (-16000,-16000,32000,32000).
	 */
	@Concealed
	public void setStandardRect(Rectangle rect)
	{
		setLegendRect(rect, false);
	}
	
	/**
	  Get the standard position of the legend area. 
	 This for the standard chart types, 
	 for the 3D surface chart type, see {@link #getThreeDSurfacePosition getThreeDSurfacePosition}.
	 
	 @return The position of the legend area. 
	 */
	@Concealed
	public Object getStandardPosition()
	{
		return getLegendPosition(false);
	}

	/**
	 Set the position of the legend area for the standard chart types.
	 
	 @param position the new position of the legend area. 
	 */
	@Concealed
	public void setStandardPosition(int position)
	{
		setLegendPosition(position, false);
	}
	
	/** 
	 This function returns if the sizes of the contents of the legend area 
	 for the standard chart types are default.
	 
	 @return True, if the sizes of the contents of the legend area is default;
	 False, otherwise.
	 */
	@Concealed
	public boolean isStandardRectDefault()
	{
		return m_bStandardRectDefault;
	}
	
	/** 
	  Set flag to tell the contents of the legend area 
	 for the standard chart types are default.
	 
	 @param b Set it true, if the sizes of the contents of the legend area is default;
	 False, otherwise.
	 */
	@Concealed
	public void setStandardRectDefault(boolean b)
	{
		m_bStandardRectDefault = b;
	}
	
	//Get Legend Rectangle.
	//The valid value is defined in the coordinate for the window system. 
	//For example, (-16000, -16000, 32000, 32000).
	//bThreeDSurface : a flag to tell that this function is called for standard chart type 
	//or 3d surface type.
	@Concealed
	public Rectangle getLegendRect(boolean bThreeDSurface)
	{
		Rectangle bound;
		// The condition means "the requested kind matches the active kind". The active kind reads
		// the live legend area. The other kind reads the alternate property, and returns null if
		// no alternate rectangle has been stored yet.
		if((bThreeDSurface && m_bThreeDSurfaceGraph) || (!bThreeDSurface && !m_bThreeDSurfaceGraph))
		{
			bound = m_commonGraph.getLegendArea().getRect();
		}
		else
		{
			Rectangle rectangle;
			// The alternate rectangle is stored with y lowered by its height, so it is copied and
			// raised by the height here. This undoes the shift applied in setLegendRect and leaves
			// the stored object untouched.
			if((rectangle = (Rectangle)m_pfj.getObjProp(Attr.LegendAlternateRect)) != null)
			{
				Rectangle rect = new Rectangle(rectangle);
				rect.y += rect.height;
				bound = rect;
			}
			else
			{
				bound = null;
			}
		}
		
		return bound;
	}
	
	// Set Legend Rectangle.
	//The valid value is defined in the coordinate for the window system. 
	//For example, (-16000, -16000, 32000, 32000).
	//bThreeDSurface : a flag to tell that this function is called for standard chart type 
	//or 3d surface type.
	@Concealed
	public void setLegendRect(Rectangle rect, boolean bThreeDSurface)
	{
		if((bThreeDSurface && m_bThreeDSurfaceGraph) || (!bThreeDSurface && !m_bThreeDSurfaceGraph))
		{
			m_commonGraph.getLegendArea().setRect(rect);
		}
		else
		{
			// The shift is applied to a copy, so the caller's rectangle is not changed. Example:
			// (0, 100, 50, 40) is stored as (0, 60, 50, 40), and getLegendRect returns (0, 100,
			// 50, 40) again.
			Rectangle r = new Rectangle(rect);
			r.y -= r.height;
			m_pfj.setObjProp(r, Attr.LegendAlternateRect);
		}
	}

	@Concealed
	public Object getLegendPosition(boolean bThreeDSurface)
	{
		if((bThreeDSurface && m_bThreeDSurfaceGraph) || (!bThreeDSurface && !m_bThreeDSurfaceGraph))
		{
			return m_pfj.getObjProp(Attr.LegendPosition);
		}
	
		return m_pfj.getObjProp(Attr.LegendAlternatePosition);
	}

	@Concealed
	public void setLegendPosition(int position, boolean bThreeDSurface)
	{
		if((bThreeDSurface && m_bThreeDSurfaceGraph) || (!bThreeDSurface && !m_bThreeDSurfaceGraph))
		{
			m_commonGraph.getLegendArea().setPosition(position);
			// Keeping m_automaticPosition equal to the applied position means getAutomaticPosition
			// reports the current legend position.
			m_automaticPosition = position;
		}
		else
		{
			m_pfj.setIntegerProp(position,Attr.LegendAlternatePosition);
			// The rectangle is derived from the value just stored, so the position and its default
			// rectangle stay in step.
			m_pfj.setObjProp(getDefaultPFJRect(m_pfj.
				getIntegerProp(Attr.LegendAlternatePosition),m_commonGraph.getLegendArea().isAlongGraphEdge()),
				Attr.LegendAlternateRect);
		}
	}

	@Concealed
	public void adjustTitlesForLegendAlongEdge(int position, boolean alongEdge)
	{
		// Default rectangles are copied and shifted up by their height, the same conversion
		// setLegendRect reverses. When alongEdge is false, titles are simply reset to these
		// defaults.
		Rectangle newTitleRect = new Rectangle((Rectangle)Attr.TitleRect.getDefault());

		newTitleRect.y+=newTitleRect.height;
		Rectangle newSubtitleRect = new Rectangle((Rectangle)Attr.SubtitleRect.getDefault());
		newSubtitleRect.y+=newSubtitleRect.height;
		Rectangle newFootnoteRect = new Rectangle((Rectangle)Attr.FootnoteRect.getDefault());
		newFootnoteRect.y+=newFootnoteRect.height;

		if(alongEdge)
		{
			Rectangle legendRect = m_pfj.getRect(m_pfj.getLegendArea());

			if(legendRect != null)
			{
				Rectangle rect = new Rectangle(legendRect);
				rect.y+=rect.height;
				legendRect = rect;
			}
			switch(position)
			{
				// Position 0 takes space from the title and subtitle. Position 1 takes space from
				// the footnote only.
				case 0:
				{
					newTitleRect.y -= legendRect.height;
					newSubtitleRect.y -= legendRect.height;
				}
				break;
				case 1:
				{
					newFootnoteRect.y += legendRect.height;
				}
				break;

				case 3:
				{
					// Widths are reduced before x is computed, because x depends on the reduced
					// width.
					newTitleRect.width -= legendRect.width;
					newSubtitleRect.width -= legendRect.width;
					newFootnoteRect.width -= legendRect.width;

					// This centres the text in the space beside the legend. Example: legend 5535
					// and title 20000 give x = -16000 + 5535 + (32000 - 5535 - 20000) / 2 = -7233,
					// which leaves about 3233 on each side. Integer division drops odd halves.
					newTitleRect.x = -16000 + legendRect.width//dedn width of legend 
									+ (32000 - legendRect.width - newTitleRect.width)/2;//and half of rest
					newSubtitleRect.x = -16000 + legendRect.width//dedn width of legend 
									+ (32000 - legendRect.width - newSubtitleRect.width)/2;//and half of rest
					newFootnoteRect.x = -16000 + legendRect.width//dedn width of legend 
									+ (32000 - legendRect.width - newFootnoteRect.width)/2;//and half of rest
				}
				break;
				case 2:
				{
					newTitleRect.width -= legendRect.width;
					newSubtitleRect.width -= legendRect.width;
					newFootnoteRect.width -= legendRect.width;

					// This centres the text in the space left of the legend, because the legend
					// occupies the right-hand strip.
					newTitleRect.x = -16000 
									+ (32000 - legendRect.width - newTitleRect.width)/2;//and half of rest
					newSubtitleRect.x = -16000 
									+ (32000 - legendRect.width - newSubtitleRect.width)/2;//and half of rest
					newFootnoteRect.x = -16000 
									+ (32000 - legendRect.width - newFootnoteRect.width)/2;//and half of rest
				}
				break;
			}//end of switch;
		}

		((GraphTitle)m_commonGraph.getTitle()).setRect(newTitleRect);
		((GraphSubtitle)m_commonGraph.getSubtitle()).setRect(newSubtitleRect);
		((GraphFootnote)m_commonGraph.getFootnote()).setRect(newFootnoteRect);
	}

	//Sets the frame rectangle for the graph type and the current legend position.
	@Concealed
	public void setFrameSize(int type)
	{
		int pos = m_commonGraph.getLegendArea().getPosition();

		//Set the pie frame.
		Rectangle rectFrame = getPieFrameRect(type,pos);

		Rectangle setRect = null;

		if(rectFrame != null)
		{
			// Frame tables give y as the edge opposite the one setRect expects, so y is lowered by
			// the height. Example: pie position 0 (-15405, 9518, 30540, 22481) becomes y = 9518 -
			// 22481 = -12963.
			setRect = new Rectangle(rectFrame.x, rectFrame.y-rectFrame.height, 
							rectFrame.width, rectFrame.height );

			// Type 100 shares the pie table but sizes the funnel frame instead. Returning early
			// means getFrameRect is never consulted for pie-like types.
			if (type == GraphConstants.FUNNEL)
			{
				m_pfj.setRect(m_pfj.getFunnelFrame(), setRect);
			}
			else
			{
				m_pfj.setRect(m_pfj.getPieFrame(), setRect);
			}

			return;
		}
	
		rectFrame = getFrameRect(type, pos);

		if(rectFrame != null)
		{
			setRect = new Rectangle(rectFrame.x, rectFrame.y-rectFrame.height, 
								rectFrame.width, rectFrame.height );
			m_pfj.setRect(m_pfj.getFrame(), setRect);
		}
	}

	//Returns the frame rectangle of pie-like graph types for the legend position pos,
	//or null for other graph types.
	//We use only virtural rectangle.
	@Concealed
	public Rectangle getPieFrameRect(int type, int pos)
	{
		Rectangle rectFrame = null;

		switch(type)
		{
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:
		case 100:
			switch(pos)
			{
			case 0:
				rectFrame = new Rectangle(-15405,9518,30540,22481);
				break;
			case 1:
				rectFrame = new Rectangle(-15405,11795,30540,22481);
				break;
			case 2:
				rectFrame = new Rectangle(-15405,11795,24864,24992);
				break;
			case 3:
				rectFrame = new Rectangle(-9459,11795,24864,24992);
				break;
			}
			break;

		case 93:
		case 94:

			switch(pos)
			{
			case 0:
				rectFrame = new Rectangle(-15405,9460,27459,22131);
				break;
			case 1:
				rectFrame = new Rectangle(-15405,11735,27459,22131);
				break;
			case 2:
				rectFrame = new Rectangle(-15405,11735,21729,24934);
				break;
			case 3:
				rectFrame = new Rectangle(-9135,11737,21729,24934);
				break;
			}
			break;

		default:
			break;
		}

		return rectFrame;
	}

	//Returns the frame rectangle for the graph type and the legend position pos,
	//or null for graph types without a predefined frame.
	//We use only virtural rectangle.
	@Concealed
	public Rectangle getFrameRect(int type, int pos)
	{
		Rectangle rectFrame = null;

		switch(type)
		{
		case 17:
		case 18:
		case 23:
		case 61:
		case 76:
		case 89:
		case 97:
		case 99:

			switch(pos)
			{
			case 0:
				rectFrame = new Rectangle(-11360,9460,26540,19912);
				break;
			case 1:
				rectFrame = new Rectangle(-11360,11807,26540,19912);
				break;
			case 2:
				rectFrame = new Rectangle(-11360,11807,20811,22814);
				break;
			case 3:
				rectFrame = new Rectangle(-5459,11778,20811,22814);
				break;
			}
			break;
		case 19:
		case 20:
		case 21:
		case 22:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 62:
		case 91:
		case 98:
			switch(pos)
			{
			case 0:
				rectFrame = new Rectangle(-11360,9460,23567,19912);
				break;
			case 1:
				rectFrame = new Rectangle(-11360,11807,23567,19912);
				break;
			case 2:
				rectFrame = new Rectangle(-11360,11807,17190,22814);
				break;
			case 3:
				rectFrame = new Rectangle(-5459,11778,17190,22814);
				break;
			}
			break;

		case 24:
		case 25:
		case 30:
			switch(pos)
			{
			case 0:
				rectFrame = new Rectangle(-10604,9460,25729,19854);
				break;
			case 1:
				rectFrame = new Rectangle(-10604,11807,25729,19854);
				break;
			case 2:
				rectFrame = new Rectangle(-10604,11807,20054,22814);
				break;
			case 3:
				rectFrame = new Rectangle(-4648,11807,20054,22814);
				break;
			}
			break;
		case 26:
		case 27:
		case 28:
		case 29:
			switch(pos)
			{
			case 0:
				rectFrame = new Rectangle(-10604,7708,25729,18277);
				break;
			case 1:
				rectFrame = new Rectangle(-10604,10006,25729,18277);
				break;
			case 2:
				rectFrame = new Rectangle(-10604,10006,20054,21013);
				break;
			case 3:
				rectFrame = new Rectangle(-4648,10006,20054,21013);
				break;
			}
			break;

		case 65:
		case 67:
			switch(pos)
			{
			case 0:
				rectFrame = new Rectangle(-13677,9577,28108,21781);
				break;
			case 1:
				rectFrame = new Rectangle(-13677,11735,28108,21781);
				break;
			case 2:
				rectFrame = new Rectangle(-13677,11735,21837,23824);
				break;
			case 3:
				rectFrame = new Rectangle(-7945,11735,21837,23824);
				break;
			}
			break;
		case 70:
			rectFrame = new Rectangle(-11792, 11807, 26972, 22814);
			break;
		case 71:
			rectFrame = new Rectangle(-11792, 11807, 23567, 22814);
			break;
		case 88:
			switch(pos)
			{
			case 0:
				rectFrame = new Rectangle(-11360,9518,22540,20496);
				break;
			case 1:
				rectFrame = new Rectangle(-11360,11807,22540,20496);
				break;
			case 3:
				rectFrame = new Rectangle(-5459,11778,17190,23474);
				break;
			default:
				rectFrame = new Rectangle(-11360,11807,17190,23474);
				break;
			}
			break;
		case 96:
			rectFrame = new Rectangle(-11360, 11807, 23567, 22814);
			break;
		default:
			break;
		}

		return rectFrame;
	}

	public void setLegendPositionProp(int position) 
	{
		// The property is written only when it changes, but the cached automatic position is
		// always updated.
		if(m_pfj.getIntegerProp(Attr.LegendPosition) != position)
			m_pfj.setIntegerProp( position, Attr.LegendPosition );
		m_automaticPosition = position;
	}

	/**
		<code><i>resetToDefault</i></code> resets this <code><i>LegendLayout</i></code>
		to the default settings.
	 */	
	@Concealed
	public void resetToDefault()
	{
		m_bThreeDSurfaceGraph = false;
		m_bStandardRectDefault = true;
		m_bThreeDSurfaceRectDefault = true;

		// After a reset the automatic position is 2. A new instance starts at 0 until a position
		// is set.
		m_automaticPosition = 2;
	}

}

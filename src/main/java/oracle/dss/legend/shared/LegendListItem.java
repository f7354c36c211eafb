package oracle.dss.legend.shared;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.legend.LabelPosition;
import oracle.dss.legend.shared.marker.LegendMarker;
import oracle.dss.legend.shared.text.ListLabelText;
import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.Stroke;

/**
 * A legend row made of an optional marker and an optional label, laid out side by side or stacked
 * according to the resolved label position.
 */
public class LegendListItem extends LegendItem implements Comparable<LegendListItem>
{
  private LegendMarker m_marker = null;
  private ListLabelText m_label = null;
  private String m_attributeGroupId = null;
  private String m_hideAttrs = null;
  protected LabelPosition m_labelPosition = LabelPosition.END;
  protected int m_minGap = 3; // label/marker margin
  /**
   * Because this value means "unset", calling setFixedOrder(Integer.MIN_VALUE) cannot be told
   * apart from never setting an order.
   */
  private static final int DEFAULT_FIXED_ORDER = Integer.MIN_VALUE; // means no fixed order
  private int m_fixedOrder = DEFAULT_FIXED_ORDER;

  public LegendListItem(ListLabelText label)
  {
    this.m_label = label;
  }

  public LegendListItem(LegendMarker marker, ListLabelText label)
  {
    this.m_marker = marker;
    this.m_label = label;
  }

  @Override
  public void internalAccept(LegendVisitor visitor, LegendVisitContext context)
  {
    if (m_marker != null)
    {
      m_marker.accept(visitor, context);
    }
    if (m_label != null)
    {
      m_label.accept(visitor, context);
    }
    visitor.visit(this, context);
  }

  public void setAttributeGroupId(String attrGroupId)
  {
    this.m_attributeGroupId = attrGroupId;
  }

  public String getAttributeGroupId()
  {
    return m_attributeGroupId;
  }

  public LegendMarker getMarker()
  {
    return m_marker;
  }

  public ListLabelText getLabel()
  {
    return m_label;
  }

  @Override
  public void calc()
  {
    // With neither marker nor label, width and height keep whatever the container assigned.
    if (m_marker == null && m_label == null)
    {
      return;
    }

    int markerSize = 0;
    if (m_marker != null)
    {
      // set the marker size from styles
      markerSize = m_settings.getStyles().getMarkerSize();
      m_marker.setWidth(markerSize);
      m_marker.setHeight(markerSize);
      m_marker.calc();
    }

    int spacing = 0;
    if (m_marker != null)
    {
      spacing = m_minGap;
    }
    if (m_label != null)
    {
      // The label gets the space left after the marker and one gap, e.g. 100 - 10 - 3 = 87.
      m_label.setWidth(m_width - markerSize - spacing);
      m_label.calc();
    }
    // set the width and the height
    LabelPosition labelPosition = getLabelPosition();
    if (labelPosition == LabelPosition.TOP || labelPosition == LabelPosition.BOTTOM)
    {
      // stacked, as render places them
      m_width = Math.min(Math.max(getMarkerWidth(), getLabelWidth()), m_width);
      m_height = getMarkerHeight() + spacing + getLabelHeight();
      return;
    }
    m_width = Math.min(getMarkerWidth() + spacing + getLabelWidth(), m_width);
    m_height = Math.max(getMarkerHeight(), getLabelHeight());
  }

  protected int getMarkerWidth()
  {
    return (m_marker == null ? 0 : m_marker.getWidth());
  }

  protected int getMarkerHeight()
  {
    return (m_marker == null ? 0 : m_marker.getHeight());
  }

  protected int getLabelWidth()
  {
    return (m_label == null ? 0 : m_label.getWidth());
  }

  protected int getLabelHeight()
  {
    return (m_label == null ? 0 : m_label.getHeight());
  }

  @Override
  public void calcFinal()
  {
    if (m_marker == null && m_label == null)
    {
      return;
    }

    LabelPosition labelPosition = getLabelPosition();
    boolean stacked = (labelPosition == LabelPosition.TOP || labelPosition == LabelPosition.BOTTOM);
    int spacing = (m_marker == null ? 0 : m_minGap);
    if (m_label != null)
    {
      // the allocated space: stacked, the label has the whole width
      m_label.setHeight(m_height);
      m_label.setWidth(stacked ? m_width : m_width - getMarkerWidth() - spacing);
      m_label.calcFinal();
    }
    // set the Height, as calc does
    m_height = stacked ? getMarkerHeight() + spacing + getLabelHeight() : Math.max(getMarkerHeight(), getLabelHeight());
  }

  @Override
  public List<DrawableObject> render()
  {
    LegendItem top = null, bottom = null;
    LegendItem left = null, right = null;
    // Positions are resolved here, so START and END have already become LEFT or RIGHT for the
    // current reading direction.
    LabelPosition labelPosition = getLabelPosition();

    // set the position for label and marker
    if (labelPosition == LabelPosition.TOP)
    {
      top = m_label;
      bottom = m_marker;
    }
    else if (labelPosition == LabelPosition.BOTTOM)
    {
      top = m_marker;
      bottom = m_label;
    }
    else if (labelPosition == LabelPosition.LEFT)
    {
      left = m_label;
      right = m_marker;
    }
    else
    // default label right
    {
      left = m_marker;
      right = m_label;
    }

    int topHeight = 0;
    if (top != null)
    {
      top.setPosition(m_x, m_y);
      topHeight = top.getHeight();
    }
    if (bottom != null)
    {
      int spacing = 0;
      if (top != null)
      {
        spacing = m_minGap;
      }
      bottom.setPosition(m_x, (m_y + topHeight + spacing));
    }
    int leftWidth = 0;
    if (left != null)
    {
      left.setPosition(m_x, m_y);
      leftWidth = left.getWidth();
    }
    if (right != null)
    {
      int spacing = 0;
      if (left != null)
      {
        spacing = m_minGap;
      }
      right.setPosition((m_x + leftWidth + spacing), m_y);
    }
    // center align the LabelText, if it has smaller height (side by side only)
    if (top == null && m_label != null && m_label.getHeight() < m_height)
    {
      // Vertically centres the label within the row, with integer halves. For example, row height
      // 20, label height 12 at y 0 gives 0 - 6 + 10 = 4.
      int labelY = m_label.getY() - (m_label.getHeight() / 2) + (m_height / 2);
      m_label.setPosition(m_label.getX(), labelY);
    }
    // center align the Marker, if it has smaller height (side by side only)
    if (top == null && m_marker != null && m_marker.getHeight() < m_height)
    {
      int markerY = m_marker.getY() - (m_marker.getHeight() / 2) + (m_height / 2);
      m_marker.setPosition(m_marker.getX(), markerY);
    }
    ArrayList<DrawableObject> listItem = new ArrayList<DrawableObject>();

    // The marker's drawables are added before the label's, so the label paints on top.
    if (m_marker != null)
    {
      listItem.addAll(m_marker.render());
    }
    if (m_label != null)
    {
      listItem.addAll(m_label.render());
    }
    return listItem;
  }

  public void setLabelPosition(LabelPosition labelPosition)
  {
    this.m_labelPosition = labelPosition;
  }

  /**
   * In right-to-left locales START maps to RIGHT and END to LEFT. Any other position is returned
   * unchanged.
   */
  public LabelPosition getLabelPosition()
  {
    boolean isBidi = m_settings.isBidi();
    LabelPosition labelPosition = m_labelPosition;
    // START and END depend on the reading direction
    if (m_labelPosition == LabelPosition.START)
    {
      if (isBidi)
      {
        labelPosition = LabelPosition.RIGHT;
      }
      else
      {
        labelPosition = LabelPosition.LEFT;
      }
    }
    else
    if (m_labelPosition == LabelPosition.END)
    {
      if (isBidi)
      {
        labelPosition = LabelPosition.LEFT;
      }
      else
      {
        labelPosition = LabelPosition.RIGHT;
      }
    }
    return labelPosition;
  }

  @Override
  public Fill getDefaultFill()
  {
    return new FillColor(m_settings.getStyles().getBackgroundColor());
  }

  @Override
  public Stroke getDefaultBorder()
  {
    return null;
  }

  /**
   * Compares legend list items for the purpose of sorting them into their appropriate order.
   * If fixedOrder index has been set for one or both legend list items, the fixed order value is
   * used for ordering.
   * In case fixedOrder index is not set for both legend items, no default comparison is performed
   * and the values are assumed to be equal for the sake of sorting.
   * 
   * @param listItem the legend list item to be compared.
   * @return 1 if this object is greater, 0 if they are equal, and -1 if this object is less.
   */
  @Override
  public int compareTo(LegendListItem listItem)
  {
    // items without a fixed order sort after items with one.
    // Since there is no other defined comparison method in this class,
    // left and right are assumed to be equal otherwise.
    if (m_fixedOrder == DEFAULT_FIXED_ORDER && listItem.getFixedOrder() == DEFAULT_FIXED_ORDER)
    {
      return 0;
    }
    else if (m_fixedOrder == DEFAULT_FIXED_ORDER && listItem.getFixedOrder() != DEFAULT_FIXED_ORDER)
    {
      return 1;
    }
    else if (m_fixedOrder != DEFAULT_FIXED_ORDER && listItem.getFixedOrder() == DEFAULT_FIXED_ORDER)
    {
      return -1;
    }
    else if (m_fixedOrder != DEFAULT_FIXED_ORDER && listItem.getFixedOrder() != DEFAULT_FIXED_ORDER)
    {
      if (m_fixedOrder > listItem.getFixedOrder())
        return 1;
      else if (m_fixedOrder == listItem.getFixedOrder())
        return 0;
      else
        return -1;
    }

    // The four branches above cover every case; this return only satisfies Java's definite-return
    // rule.
    return 0;
  }

  /**
   * Fixed order of legend list item.
   * Used for custom order in legend items.
   *
   * @param fixedOrder - the fixed order of legend list item.
   */
  public void setFixedOrder(int fixedOrder)
  {
    m_fixedOrder = fixedOrder;
  }

  /**
   * Fixed order of legend list item.
   * Used for custom order in legend items.
   *
   * @return the fixed order of legend list item.
   */
  public int getFixedOrder()
  {
    return m_fixedOrder;
  }

  private String clientId = "";

  public void setClientId(String clientId)
  {
    this.clientId = clientId;
  }

  public String getClientId()
  {
    return clientId;
  }

  public void setHideAttributes(String hideAttrs)
  {
    m_hideAttrs = hideAttrs;
  }

  public String getHideAttributes()
  {
    return m_hideAttrs;
  }


  @Override
  public boolean equals(Object object)
  {
    if (this == object)
      return true;

    if (!(object instanceof LegendListItem))
      return false;

    LegendListItem other = (LegendListItem) object;


    if (m_marker == null ? other.m_marker != null : !m_marker.equals(other.m_marker))
      return false;
    if (m_label == null ? other.m_label != null : !m_label.equals(other.m_label))
      return false;

    return true;
  }


  @Override
  public int hashCode()
  {
    // Hashes the same two fields as equals, so the two stay consistent as map keys.
    final int PRIME = 37;
    int result = 1;
    result = PRIME * result + ((m_marker == null) ? 0 : m_marker.hashCode());
    result = PRIME * result + ((m_label == null) ? 0 : m_label.hashCode());
    return result;
  }
}

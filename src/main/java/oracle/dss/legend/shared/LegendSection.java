package oracle.dss.legend.shared;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.dss.legend.LegendPosition;
import oracle.dss.legend.shared.text.LegendSectionTitle;
import oracle.dss.legend.shared.text.LegendText;
import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.Stroke;

/**
 * The LegendSection class represents a groups of LegendItems that have something in common.
 */
public class LegendSection extends CompositeLegendItem<LegendListItem>
{
    // The section title
    private LegendSectionTitle m_title; 

    // Map of unique legend items
    protected Map<LegendListItem, LegendListItem> m_uniqueItems = new HashMap<LegendListItem, LegendListItem>();

    // Map of data-item mappings
    protected Map<Object, LegendListItem> m_dataItemMap = new HashMap<Object, LegendListItem>();

    // Map of item-data mappings for unique items.
    protected Map<LegendListItem, Set<Object>> m_itemDataMap = new HashMap<LegendListItem, Set<Object>>();

    //alignment of items in the section.
    protected LegendPosition m_align;

    /**
     * Sorts the items in this section.
     */
    public void sortItems()
    {
        // Collections.sort needs the items to be mutually comparable, and it keeps equal items in
        // their current order. Only m_items is reordered, and render draws in this order.
        Collections.sort(m_items);
    }

    /**
     * {@inheritDoc}
     */    
    public void internalAccept(LegendVisitor visitor, LegendVisitContext context)
    {
        // The visitor sees the section first, then its title, then each item through super.
        visitor.visit(this, context);
        if(m_title != null)
        {            
            m_title.accept(visitor, context);
        }
        
        super.internalAccept(visitor, context);
    }

    /**
     * Looks up the {@link LegendListItem} that corresonds to the specified data object.
     * @param data the data object
     * @return the LegendListItem that corresponds to the data object
     */
    public LegendListItem getItem(Object data)
    {
        // Returns null for data never registered through addUniqueItem(item, data).
        return m_dataItemMap.get(data);
    }

    /**
     * Adds the legend item to this group only if the item does not exist in the group already.
     * @param item an unique LegendListItem
     * @return true if it is unique, false if it is not
     */
    public boolean addUniqueItem(LegendListItem item)
    {
        // Uniqueness relies on LegendListItem equals/hashCode. The first instance added stays the
        // stored one, and later equal items are not added.
        if(!m_uniqueItems.containsKey(item))
        {
            addItem(item);
            m_uniqueItems.put(item, item);
            return true;
        }

        return false;
    }

    /**
     * Adds an item that corresponds the data object. If an item with matching properties does not exist,
     * the given item is added.
     * @param item a LegendListItem
     * @param data the data object
     * @return true if a new item was added, false if one already existed with the properties
     */
    public boolean addUniqueItem(LegendListItem item, Object data)
    {
        // For a duplicate, the stored equal item is used below rather than the passed one. That
        // way all data objects with equal items share one entry.
        boolean added = addUniqueItem(item); // add the item

        // Get the list item
        LegendListItem li = m_uniqueItems.get(item);

        // If the entry doesn't exist, create it.
        if(!m_itemDataMap.containsKey(li))
        {
            Set<Object> set = new HashSet<Object>();
            m_itemDataMap.put(li, set);
        }

        // Add the data to the entry
        m_itemDataMap.get(li).add(data);

        // Map the data to the item
        m_dataItemMap.put(data, li);

        return added;
    }

    /**
     * Returns the title of this section.
     * @return the LegendSectionTitle
     */
    public LegendSectionTitle getTitle()
    {
        return m_title;
    }

    /**
     * Sets the title of this section.
     * @param title the LegendSectionTitle for this section
     */
    public void setTitle(LegendSectionTitle title)
    {
        m_title = title;
    }

    /**
     * Specifies the alignment of the items.
     * 
     * @param align the alignment of the items
     */
    public void setItemsAlignment(LegendPosition align)
    {
        m_align = align;
    }  

    /**
     * Calculates the width and height of this section.
     */    
    public void calc()
    {
        // The caller sets m_width beforehand as the allotted width, and calc replaces it with the
        // measured width. For example, a title of height 12 and two list items of height 10 give
        // 12+2 + 10+2+10 = 36.
        int allocWidth = m_width;
        int titleHeight = 0, titleWidth = 0, runningHeight = 0;

        if(m_title != null)
        {
            // Calculate the title
            m_title.setWidth(allocWidth);
            m_title.calc();
            // The 2 is the gap below the title. render adds the same gap, so the two must stay in
            // step.
            titleHeight = m_title.getHeight() + 2;
            titleWidth = m_title.getWidth();
            
            runningHeight += titleHeight;
        }

        // Calculate the items
        int maxWidth = Integer.MIN_VALUE;
        for(int i = 0; i < m_items.size(); i++)
        {
            LegendItem item = m_items.get(i);
            item.setWidth(allocWidth);
            // Items are offered the height left below the title and its gap.
            item.setHeight(m_height - titleHeight);
            item.calc();
                       
            // Only LegendListItem heights count here. LegendText heights are added later in
            // calcFinal.
            if(item instanceof LegendListItem) 
            {
                runningHeight += item.getHeight();
                // The 2-pixel gap goes only between items, never after the last one.
                if (i < m_items.size() -1 )
                {
                    runningHeight += 2;
                }
            }            
            maxWidth = Math.max(maxWidth, item.getWidth());
        }
        
        
        // The section is at least as wide as its title.
        m_width = calcWidth(maxWidth);
        m_height = runningHeight;
        
    }

    /**
     * {@inheritDoc}
     */
    public void calcFinal()
    {
        // Run once after calc, with the final m_width. m_height is only added to here and is reset
        // only by calc, so a second call counts the text heights twice.
        Iterator iterator = m_items.iterator();
        while(iterator.hasNext())
        {
            LegendItem item = (LegendListItem) iterator.next();
            if(item instanceof LegendText)
            {
                item.setWidth(m_width);
                item.calc();
                m_height += item.getHeight();
            }
        }
    }

    
    /**
     * {@inheritDoc}
     */    
    protected int calcWidth(int width)
    {
        return m_title != null ? 
            Math.max(m_title.getWidth(), width) : width;
    }

    /**
     * Renders this section and its items.
     * @return a list drawable elements
     */
    public List<DrawableObject> render()
    {
        ArrayList<DrawableObject> section = new ArrayList<DrawableObject>();
        boolean isBidi = m_settings.isBidi();
        int curr_x = m_x;
        
        // In Bidi we always render from the right
        if (isBidi)
        {
            // In Bidi, curr_x marks the right edge. Each element is placed so that its right edge
            // sits on it.
            curr_x += m_width;
        }
        int curr_y = m_y;

        // Render the title
        if(m_title != null)
        {
            if (isBidi)
            {
                //For a given title we should always render it on the right in Bidi          
                m_title.setPosition(curr_x - m_title.getWidth(), curr_y);
            }
            else
            {
                m_title.setPosition(curr_x, curr_y);
            }
            section.addAll(m_title.render());
            // Vertical spacing here must match calc, or drawn content overruns the computed
            // m_height.
            curr_y += m_title.getHeight() + 2;
        }

        // Render the items
        for(int i = 0; i < m_items.size(); i++)
        {
            LegendItem item = m_items.get(i);
            if (isBidi)
            {
                //Align the ltr text item and graphic to the right in each cell
                item.setPosition(curr_x - item.getWidth(), curr_y);
            }
            else
            {
                item.setPosition(curr_x, curr_y);
            }
            section.addAll(item.render());

            curr_y += item.getHeight();
            if(i < m_items.size() - 1)
            {
                curr_y += 2;
            }
        }

        return section;
    }

    /**
     * Returns the text of the title. 
     * 
     * @return text of the title, or null if no title
     */    
    public String getTitleText()
    {
        return m_title == null ? null :m_title.getText();
    }
    
    /**
     * Returns a {@link Fill} representing the background of the section.
     * @return the default Fill of the section
     */
    public Fill getDefaultFill()
    {
        // A new Fill is built on each call from the current style background.
        return new FillColor(m_settings.getStyles().getBackgroundColor());
    }

    /**
     * Returns a {@link Stroke} representing the border outline of the section.
     * @return the default Stroke of the section.
     */
    public Stroke getDefaultBorder()
    {
        // Null means the section has no border.
        return null;
    }
}

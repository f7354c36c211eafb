package oracle.dss.legend.shared;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.dss.legend.shared.text.LegendSectionGroupTitle;
import oracle.dss.legend.shared.text.LegendText;
import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.Stroke;

/**
 * The base legend class that acts as a container for multiple {@link LegendSection} instances.
 */
public class LegendSectionGroup extends CompositeLegendItem<LegendSection>
{
    // The title
    private LegendSectionGroupTitle m_title;
    /**
     * This defaults to true. calc and render here do not read it.
     */
    private boolean disclosed=true;
    public LegendSectionGroup(){
    
    }
    

    /**
     * {@inheritDoc}
     */
    public void internalAccept(LegendVisitor visitor, LegendVisitContext context)
    {
        visitor.visit(this, context);
        
        if(m_title != null)
        {
            m_title.accept(visitor, context);
        }
        
        super.internalAccept(visitor, context);
    }

    /**
     * Retrieves the title.
     * @return the LegendText title
     */
    public LegendText getTitle()
    {
        return m_title;
    }

    /**
     * Sets the title.
     * @param title the LegendSectionGroupTitle
     */
    public void setTitle(LegendSectionGroupTitle title)
    {
        m_title = title;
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
     * {@inheritDoc}
     */
    public void calc()
    {
        int runningHeight = 0;
        int allocWidth = m_width;
        int titleHeight = 0, titleWidth = 0;
                
        if(m_title != null)
        {
            // Calculate the title
            m_title.setWidth(m_width);
            m_title.calc();
            titleHeight = m_title.getHeight();
            titleWidth = m_title.getWidth();
            
            // For example, a title of height 14 and sections of height 30 and 20 give 14+2 +
            // 30+2+20 = 68.
            runningHeight += titleHeight + 2;
        }
        // Sections are indented 7 pixels, so they get 7 less width. That 7 is added back to
        // maxWidth below. calc, calcFinal and render must all use the same 7.
        allocWidth -= 7;

        // Calculate the sections
        int maxWidth = Integer.MIN_VALUE;
        for(int i = 0; i < m_items.size(); i++)
        {
            LegendItem item =  m_items.get(i);                        
            item.setWidth(allocWidth);
            item.setHeight(m_height - titleHeight);
            item.calc();
            runningHeight += item.getHeight();
            if (i < m_items.size() -1 )
            {
                runningHeight += 2;
            }
            // For example, sections 100 wide give 107. With a title 120 wide, calcWidth returns
            // 120.
            maxWidth = Math.max(maxWidth, item.getWidth()+7);
        }

        m_width = calcWidth(maxWidth);
        m_height = runningHeight;
    }

    /**
     * {@inheritDoc}
     */
    public void calcFinal()
    {
        // Each section's old height is taken off and its new height added after re-layout at the
        // final width. This keeps m_height equal to the title plus the current section heights and
        // gaps.
        Iterator iterator = m_items.iterator();
        while(iterator.hasNext())
        {
            LegendItem item = (LegendSection) iterator.next();
            if(item instanceof LegendSection)
            {                
                int allocWidth = m_width;
                allocWidth -= 7;
                m_height -= item.getHeight();
                item.setWidth(allocWidth);
                item.calcFinal();
                m_height += item.getHeight();                
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public List<DrawableObject> render()
    {
        ArrayList<DrawableObject> section = new ArrayList<DrawableObject>();
        int curr_y = m_y;
        boolean isBidi = m_settings.isBidi();
        int curr_x = m_x;
        
        // In Bidi, we always render from the right
        if (isBidi)
        {
              curr_x += m_width;
        }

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
            curr_y += m_title.getHeight()+2;
        }
        if (isBidi)
        { 
            // The indent moves toward the start of the reading direction: left from the right edge
            // in Bidi, right from m_x otherwise.
            curr_x -= 7;
        }
        else
        {
            curr_x += 7;
        }

        // Render the sections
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
            // The 2-pixel gap goes only between sections, matching calc.
            if (i < m_items.size() - 1)
            {
                curr_y += 2;
            }
        }          
        return section;
    }

    /**
     * Returns a list of sections that are treated as items. Same as calling
     * {@link #getItems()}.
     * @return a list of sections
     */
    public List<LegendSection> getSections()
    {
        return getItems();
    }

    /**
     * {@inheritDoc}
     */
    public Fill getDefaultFill()
    {
        return new FillColor(m_settings.getStyles().getBackgroundColor());        
    }

    /**
     * {@inheritDoc}
     */
    public Stroke getDefaultBorder()
    {
        return  null;
    }    

    /**
     * Returns the text of the title. 
     * 
     * @return text of the title, or null if no title
     */    
    public String getTitleText()
    {
          return m_title == null ? null : m_title.getText();
    }
    
    public void setDisclosed (boolean disclosed){
       this.disclosed=disclosed;
    }
    public boolean isDisclosed(){
     return disclosed;
    }
}

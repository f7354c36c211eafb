package oracle.dss.legend.shared.visit;

import oracle.dss.legend.shared.Legend;
import oracle.dss.legend.shared.LegendItem;
import oracle.dss.legend.shared.LegendListItem;
import oracle.dss.legend.shared.LegendSection;
import oracle.dss.legend.shared.LegendSectionGroup;
import oracle.dss.legend.shared.LegendSettings;
import oracle.dss.legend.shared.marker.LegendMarker;
import oracle.dss.legend.shared.text.LegendText;

/**
 * RenderSetupVisitor sets the LegendSettings for all items in the hierarchy, so
 * they can access SectionGroup or main Legend settings, such as orietation or
 * text placement.
 */
public class RenderSetupVisitor implements LegendVisitor
{

    /**
     * Handed unchanged to each item in visitAll; stays null if the constructor was given null.
     */
    private LegendSettings settings = null;

    

    /**
     * Constructor w/ LegendSettings. Caches the LegendSettings until the hierarchy is complete.
     * @param settings
     */
    public RenderSetupVisitor(LegendSettings settings)
    {
        super();
        this.settings = settings;
    }

    /**
     * Every visit method does nothing and returns false; all work happens in visitAll.
     */
    @Override
    public boolean visit(LegendText label, LegendVisitContext context)
    {
        return false;
    }

    @Override
    public boolean visit(LegendMarker marker, LegendVisitContext context)
    {
        return false;
    }

    @Override
    public boolean visit(Legend legend, LegendVisitContext context)
    {
        return false;
    }

    @Override
    public boolean visit(LegendSectionGroup sectionGroup, LegendVisitContext context)
    {
        return false;
    }

    @Override
    public boolean visit(LegendSection section, LegendVisitContext context)
    {
        return false;
    }

    @Override
    public boolean visit(LegendListItem listItem, LegendVisitContext context)
    {
        return false;
    }

    @Override
    public void visitAll(LegendItem item, LegendVisitContext context)
    {
        // LegendItem.accept calls this for every item, so each one receives the settings; a null
        // item throws.
        item.setSettings(this.settings);
    }

}

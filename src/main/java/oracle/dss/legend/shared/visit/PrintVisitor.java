/*
 * Prints one line per visited legend item to standard output: text items show their text, and
 * every other item shows its string form. Each visit method returns false, and visitAll is empty
 * because the traversal is driven by LegendItem.accept.
 */
package oracle.dss.legend.shared.visit;

import oracle.dss.legend.shared.Legend;
import oracle.dss.legend.shared.LegendItem;
import oracle.dss.legend.shared.LegendListItem;
import oracle.dss.legend.shared.LegendSection;
import oracle.dss.legend.shared.LegendSectionGroup;
import oracle.dss.legend.shared.marker.LegendMarker;
import oracle.dss.legend.shared.text.LegendText;

/**
 * PrintVisitor outputs types as they were visited.
 *
 */
public class PrintVisitor implements LegendVisitor
{

    @Override
    public boolean visit(LegendText label, LegendVisitContext context)
    {
        // Only text items are printed through getText(); a null label throws NullPointerException
        // here.
        System.out.println("Label: " + label.getText());
        // Every visit method of this class returns false, whatever the item.
        return false;
    }

    @Override
    public boolean visit(LegendMarker marker, LegendVisitContext context)
    {
        // String concatenation uses the marker's toString(), so a null marker prints "marker:
        // null" instead of throwing.
        System.out.println("marker: " + marker);
        return false;
    }

    @Override
    public boolean visit(Legend legend, LegendVisitContext context)
    {
        System.out.println("legend: " + legend);
        return false;

    }

    @Override
    public boolean visit(LegendSectionGroup legendSectionGroup, LegendVisitContext context)
    {
        System.out.println("legendSectionGroup: " + legendSectionGroup);
        return false;

    }

    @Override
    public boolean visit(LegendSection legendSection, LegendVisitContext context)
    {
        System.out.println("legendSection: " + legendSection);
        return false;

    }

    @Override
    public boolean visit(LegendListItem listItem, LegendVisitContext context)
    {
        System.out.println("listItem: " + listItem);
        return false;

    }

    /**
     * Empty: LegendItem.accept already walks the items and calls the visit methods above.
     */
    @Override
    public void visitAll(LegendItem item, LegendVisitContext context)
    {
    }

}

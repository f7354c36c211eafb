package oracle.dss.legend.shared.visit;

import oracle.dss.legend.shared.Legend;
import oracle.dss.legend.shared.LegendItem;
import oracle.dss.legend.shared.LegendListItem;
import oracle.dss.legend.shared.LegendSection;
import oracle.dss.legend.shared.LegendSectionGroup;
import oracle.dss.legend.shared.marker.LegendMarker;
import oracle.dss.legend.shared.text.LegendText;

/**
 * LegendVisitor is an interface which must be implemented by all visitor
 * implementations which wish to visit a {@link LegendItem}. As each
 * {@link LegendItem} is visited, it calls an appropriate method on the visitor,
 * and is responsible to passing a {@link LegendVisitContext} which holds any
 * other non-global information desired to pass to the methods.
 *
 */
public interface LegendVisitor
{
    /**
     * Visit a {@link LegendText} of any type.
     * 
     * @param label The {@link LegendText} to visit
     * @param context The visit context
     */
    public boolean visit(LegendText label, LegendVisitContext context);

    /**
     * Visit a {@link LegendMarker} of any type.
     * 
     * @param marker The {@link LegendMarker} to visit
     * @param context The visit context
     */
    public boolean visit(LegendMarker marker, LegendVisitContext context);

    /**
     * Visit a {@link Legend}
     * 
     * @param legend The {@link Legend} to visit
     * @param context The visit context
     */
    public boolean visit(Legend legend, LegendVisitContext context);

    /**
     * Visit a {@link LegendSectionGroup}
     * 
     * @param sectionGroup The {@link LegendSectionGroup} to visit
     * @param context The visit context
     */
    public boolean visit(LegendSectionGroup sectionGroup, LegendVisitContext context);

    /**
     * Visit a {@link LegendSection}
     * 
     * @param section The {@link LegendSection} to visit
     * @param context The visit context
     */
    public boolean visit(LegendSection section, LegendVisitContext context);

    /**
     * Visit a {@link LegendListItem}
     * 
     * @param listItem The {@link LegendListItem} to visit
     * @param context The visit context
     */
    public boolean visit(LegendListItem listItem, LegendVisitContext context);

    /**
     * Visit the {@link LegendItem} passed in. {@link LegendItem#accept} calls it for every item
     * of the hierarchy before the item's own visit, so it must not visit the children itself.
     * 
     * @param item The parent {@link LegendItem} to visit
     * @param context The visit context
     */
    public void visitAll(LegendItem item, LegendVisitContext context);    
}

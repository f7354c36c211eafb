package oracle.dss.legend.shared.visit;

import oracle.dss.legend.shared.LegendItem;

/**
 * LegendVisitContext holds state needed while visiting {@link LegendItem}s.
 */
public class LegendVisitContext
{
    /**
     * The item whose children are being visited; null until a caller sets it.
     */
    private LegendItem parent;

    public void setParent(LegendItem parent)
    {
        this.parent = parent;
    }

    public LegendItem getParent()
    {
        return this.parent;
    }
}

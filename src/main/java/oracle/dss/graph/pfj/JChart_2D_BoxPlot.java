package oracle.dss.graph.pfj;

import java.awt.Point;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SimpleBlackBoxObj;

/**
 * Only series 0 is drawn. Every value getter throws AssertionException when its datum is not OK,
 * or when the data format is neither DF_FV nor DF_SV. The drawing loops catch this and mark that
 * group invalid in m_dataOK.
 */
public class JChart_2D_BoxPlot extends JChart_2D_BoxBase
{
    
    private static final long serialVersionUID = 1L;
    /******************************************************************
     * JChart_2D_BoxPlot
     ***/
    /**
     * Draws five-value and seven-value box plots.
     * <p>
     * The five-value dataFormat draws a box from Q1 to Q3, a median line,
     * and whisker lines with ticks at the min and max values.
     * <p>
     * The seven-value dataFormat draws the same, plus a marker at the 10th
     * and at the 90th percentile value.
     * <p>
     * Only the first series is drawn; each box is centered on its group.
     **/
    private boolean m_bIsFiveValue;
    /**
     * Set in init. It decides whether calcDataAbsolute draws the 10th and 90th percentile markers.
     */
    private boolean m_bIsSevenValue;

    /************************************************************************
     * init - initializes all member variables. <BR>
     **/
    public void init(Perspective perspective) {

        // do the base class stuff
        super.init(perspective);

        // remember whether we're of the 5-valued or 7-valued type.
        m_bIsFiveValue = isFiveValueBoxPlot(m_df);
        // Read after super.init has run.
        m_bIsSevenValue = isSevenValueBoxPlot(m_df);

    }

    /************************************************************************
     * calcDataAbsolute - calculates the data, then draws the boxes, the
     * markers of seven-value plots and the data values. <BR>
     **/
    protected void calcDataAbsolute() {
        // Must stay first: the draw steps below read the axes and write into m_dataOK, but never
        // create them.
        super.calcDataAbsolute();

        drawBoxRisers();

        // Keep this guard. For DF_FV, getTenValue throws in every group, so drawMarkers would mark
        // every point invalid.
        if (m_bIsSevenValue) {
            drawMarkers();
            
        }

        // Runs last, so data text sees the m_dataOK flags left by the draw steps.
        if (m_bDataTextDisplay) {
            drawDataValues();
        }
    }

    /************************************************************************
     * getBottomCoords - gets the lowest coordinate for (s,g) <BR>
     *  
     **/
    protected Point getBottomCoords(int s, int g) {

        // find source and destination coordinates for this data point
        RelativeAxisObj yAxisObj = (this.getAxisAssignment(s) == 1)
                ? m_Y2Axis : m_Y1Axis;
        // Series with axis assignment 1 are placed on Y2; all others are placed on Y1.
        int gRel = m_gEnumReadOnly.getRelativeGroup(g);
        PfjAssert.pfjAssert(gRel >= 0 && gRel < m_nGroups);
        int nOrdCoord = (int) m_O1Axis.getCenterCoord(gRel);
        int nNumCoord;
        // A missing minimum does not fail the call; the numeric coordinate falls back to 0.
        try {
            double fMin = getMinValue(s, g);
            nNumCoord = (int) yAxisObj.getValueCoord(fMin);

        } catch (Exception e) {
            // fall back to zero
            nNumCoord = 0;

        }

        Point center;
        // In horizontal charts the numeric coordinate becomes x. For example, min coord 300 and
        // group center 120 gives (300,120); a vertical chart gives (120,300).
        if (m_bHorz) {
            center = new Point(nNumCoord, nOrdCoord);
        } else {
            center = new Point(nOrdCoord, nNumCoord);
        }

        return center;
    }

    /************************************************************************
     * drawBoxRisers - draw the boxes, whiskers, median lines and min/max
     * ticks. <BR>
     */
    private void drawBoxRisers() {
        GroupsEnumerator gEnum = new GroupsEnumerator(m_Perspective, m_Access,
                true);
        double fMin = 0, fMax = 0, fQ1 = 0, fMed = 0, fQ3 = 0;
        // Only the first series is drawn, which matches isSingleSeriesOnly.
        int s = 0;
        IdentObj id = new IdentObj(-3, s);
        IdentObj idLine = new IdentObj(347, s);
        // One line box is shared by every whisker, median and tick. Its border color is reset for
        // each group below.
        BlackBoxObj blackBoxLine = new BlackBoxObj(m_Perspective, idLine);

        gEnum.reset();

        while (gEnum.hasMoreElements()) {
            int g = gEnum.nextGroup();
            PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
            int gRel = gEnum.getRelativeGroup(g);
            PfjAssert.pfjAssert(gRel >= 0 && gRel < m_nGroups);

            // Assume valid, then clear the flag if any of the five values is missing. A group with
            // a missing value is skipped and nothing of it is drawn.
            m_dataOK[s][g] = true;
            try {
                fMin = getMinValue(s, g);
                fQ1 = getQ1Value(s, g);
                fMed = getMedianValue(s, g);
                fQ3 = getQ3Value(s, g);
                fMax = getMaxValue(s, g);
            } catch (AssertionException e) {
                m_dataOK[s][g] = false;
                continue; // go to next (s,g)
            }
            IdentObj idBar = new IdentObj(348, s, g);

            BlackBoxIF blackBox = assignSeriesColor(s, g);
            blackBox.setTransparentBorderColor(false);
            // runRules may return a different object, so the result replaces blackBox.
            blackBox = blackBox.runRules(s, g);
            blackBoxLine.setBorderColor(m_Perspective.getBorderColor(id, true));

            // When a fill exists, the box border uses the perspective fill color for id.
            if (blackBox.getFillColor() != null) {
                blackBox.setBorderColor(m_Perspective.getFillColor(id));
            }
            if (m_Perspective.getTransparentFillColor(id)) {
                blackBox.setTransparentBorderColor(true);
            }

            int nLineStyle = m_Perspective.getLineStyle(id);

            // Hard code the line widths
            m_nLineWidth = 1;
            // Set on every group, which overrides any earlier value. The median is three times as
            // thick as the other lines.
            m_nLineWidthMedian = 3;

            int boxBottom = (int) m_Y1Axis.getValueCoord(fQ1);
            int boxTop = (int) m_Y1Axis.getValueCoord(fQ3);
            int boxLeft = (int) m_O1Axis.getLowCoord(0, gRel);
            int boxRight = (int) m_O1Axis.getHighCoord(0, gRel);
            int center = (int) m_O1Axis.getCenterCoord(gRel);
            Rectangle rVirt = new Rectangle(boxLeft, boxBottom, boxRight
                    - boxLeft, boxTop - boxBottom);

            // keep the box at least 2 device pixels high so it stays visible
            Rectangle rDest = m_Perspective.m_VC.virtToDest(rVirt);

            // Clamp in device space, then convert back so rVirt carries the clamp. For example, Q1
            // equal to Q3 gives height 0, which becomes 2 pixels.
            if (rDest.height < 2) {

                rDest.height = 2;
                rVirt = m_Perspective.m_VC.destToVirt(rDest);

            }

            // Max line (note max may be below/above the box--no box!)
            if (m_Y1Axis.isValueOffscale(fMax)
                    && m_Y1Axis.isValueOffscale(fQ3)) {
                // Neither on scale, don't draw that line.
            } else {
                // Upper whisker, from the box top to the max at the group center. It is skipped
                // only when both ends are off scale; otherwise m_rClip bounds it.
                int x1 = center;
                int y1 = boxTop;
                int x2 = center;
                int y2 = (int) (m_Y1Axis.getValueCoord(fMax));

                IdentObj newID = new IdentObj(idLine.getObjectID(), s, g);
                new DetLine(m_Detectiv, newID, x1, y1, x2, y2, blackBoxLine,
                        m_rClip, m_nLineWidth);
            }

            // Min line (note min may be below/above the box--no box!)
            if (m_Y1Axis.isValueOffscale(fMin)
                    && m_Y1Axis.isValueOffscale(fQ1)) {
                // Neither on scale, don't draw that line.

            } else {
                // Lower whisker, from the box bottom to the min.
                int x1 = center;
                int y1 = boxBottom;
                int x2 = center;
                int y2 = (int) (m_Y1Axis.getValueCoord(fMin));

                IdentObj newID = new IdentObj(idLine.getObjectID(), s, g);
                new DetLine(m_Detectiv, newID, x1, y1, x2, y2, blackBoxLine,
                        m_rClip, m_nLineWidth);
            }
            // draw the Q1-Q3 box if either end is on scale
            if (!m_Y1Axis.isValueOffscale(fQ1)
                    || !m_Y1Axis.isValueOffscale(fQ3)) {

                // Tested on rDest after the clamp. A box 3 device pixels or less in either
                // direction gets a simple fill instead of a gradient.
                if (m_autoGradient && (rDest.height <= 3 || rDest.width <= 3)) {
                    // the draw rectangle is too small for a gradient,
                    // so use a simple fill
                    BlackBoxIF bb = new SimpleBlackBoxObj(m_Perspective, idBar,
                            m_bWantRiserBorder);
                    new DetRect(m_Detectiv, idBar, rVirt, bb, m_rClip);
                } else {
                    // else just draw as normal

                    // now draw the rectangle with that blackbox
                    new DetRect(m_Detectiv, idBar, rVirt, blackBox, m_rClip);

                }
            }

            // draw the median line
            if (m_Y1Axis.isValueOffscale(fMed)) {
                // don't draw the med line.

            } else {
                // The median spans the full box width.
                int x1 = boxLeft;
                int y1 = (int) (m_Y1Axis.getValueCoord(fMed));
                // With a riser border, the median reaches one unit further right so it covers the
                // border.
                int x2 = m_bWantRiserBorder ? boxRight + 1 : boxRight;
                int y2 = y1;

                IdentObj newID = new IdentObj(idLine.getObjectID(), s, g);
                new DetLine(m_Detectiv, newID, x1, y1, x2, y2, blackBoxLine,
                        m_rClip, m_nLineWidthMedian, nLineStyle);
            }

            // draw the horizontal tick at the min
            if (m_Y1Axis.isValueOffscale(fMin)) {
                // don't draw the min line
            } else {
                // 14 device pixels converted to virtual width.
                m_nTickLength = m_Perspective.getVC().destToVirtWidth(
                        14);

                // Integer halves: a tick length of 15 spans center-7 to center+7.
                int x1 = center - m_nTickLength / 2;
                int y1 = (int) (m_Y1Axis.getValueCoord(fMin));
                int x2 = center + m_nTickLength / 2;
                int y2 = y1;

                IdentObj newID = new IdentObj(idLine.getObjectID(), s, g);
                new DetLine(m_Detectiv, newID, x1, y1, x2, y2, blackBoxLine,
                        m_rClip, m_nLineWidth);
            }
            // draw the horizontal tick at the max
            if (m_Y1Axis.isValueOffscale(fMax)) {
                // don't draw the max line
            } else {
                m_nTickLength = m_Perspective.getVC().destToVirtWidth(
                        14);
                int x1 = center - m_nTickLength / 2;
                int y1 = (int) (m_Y1Axis.getValueCoord(fMax));
                int x2 = center + m_nTickLength / 2;
                int y2 = y1;

                IdentObj newID = new IdentObj(idLine.getObjectID(), s, g);
                new DetLine(m_Detectiv, newID, x1, y1, x2, y2, blackBoxLine,
                        m_rClip, m_nLineWidth);
            }

        } // for all groups

    } // drawBoxRisers

    /************************************************************************
     * drawMarkers - draws markers at the 10th and 90th percentile values. <BR>
     */
    protected void drawMarkers() {
        GroupsEnumerator gEnum = new GroupsEnumerator(m_Perspective, m_Access,
                true);

        double fTen = 0, fNinety = 0;
        // Only the first series gets markers.
        int s = 0;
        IdentObj id = new IdentObj(-3, s);

        gEnum.reset();

        while (gEnum.hasMoreElements()) {
            int g = gEnum.nextGroup();
            PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
            int gRel = gEnum.getRelativeGroup(g);

            PfjAssert.pfjAssert(gRel >= 0 && gRel < m_nGroups);
            IdentObj markerID = new IdentObj(349, s, g);
            BlackBoxIF bBox = assignSeriesColor(new IdentObj(259, s),
                    true);

            MarkerTemplate markerTemplate = getMarkerShape(id);
            // Keep the flag drawBoxRisers set. Clear it and skip the group if either percentile
            // is missing.

            try {
                fTen = getTenValue(s, g);
                fNinety = getNinetyValue(s, g);

            } catch (AssertionException e) {
                m_dataOK[s][g] = false;
                continue; // go to next (s,g)
            }

            // The 10th percentile goes at the bottom and the 90th at the top, both on the group
            // center.
            int bottom = (int) (m_Y1Axis.getValueCoord(fTen));
            int top = (int) (m_Y1Axis.getValueCoord(fNinety));
            int center = (int) (m_O1Axis.getCenterCoord(gRel));

            // Fixed marker size, used for both width and height.
            m_nMarkerSize = 20;

            // Each marker is skipped on its own when its value is off scale.
            if (m_Y1Axis.isValueOffscale(fTen)) {
            } else {

                // The last index is 0 for the 10th percentile marker and 1 for the 90th, so the
                // two markers in a group get distinct ids.
                IdentObj newID = new IdentObj(markerID.getObjectID(), s, g, 0,
                        0);

                MarkerObj.createMarker(m_Detectiv, newID, markerTemplate,
                        new Point(center, bottom), m_nMarkerSize, m_nMarkerSize,
                        bBox, null, true);

            }

            if (m_Y1Axis.isValueOffscale(fNinety)) {
            } else {

                IdentObj newID = new IdentObj(markerID.getObjectID(), s, g, 0,
                        1);

                MarkerObj.createMarker(m_Detectiv, newID, markerTemplate,
                        new Point(center, top), m_nMarkerSize, m_nMarkerSize,
                        bBox, null, true);

            }

        }

    }

    /**
     * Box plots return the data text template unchanged.
     */
    protected String processDataTextTemplate(String[] dataItems,
            String dataTextTemplate) {
        // dataItems is ignored.
        return dataTextTemplate;
    }

    /**
     * Five and Seven Boxplots have the min dataValue point
     */
    public double getMinValue(int s, int g) throws AssertionException {
        // Throws when the datum is not OK. getMinItem throws for any format other than DF_FV and
        // DF_SV.
        DataItem item = getMinItem();
        DatumObj dObj = this.getDataValue(s, g, item);

        if (dObj.m_bOK) {
            return dObj.m_fValue;
        } else {
            throw new AssertionException();
        }
    }

    /* helper for getMinValue, returns the DI_xx_MIN for the current dataFormat*/
    private DataItem getMinItem() {

        DataItem item;
        // Maps the format to its min item. The other quantity helpers below follow the same
        // pattern.
        if (m_df == DataFormat.DF_FV) {
            item = DataItem.DI_FV_MIN;
        } else if (m_df == DataFormat.DF_SV) {
            item = DataItem.DI_SV_MIN;
        } else {
            throw new AssertionException(
                    "getMinItem used with wrong dataFormat: " + m_df.toString());
        }

        return item;
    }

    /** Five and Seven Boxplots have the max dataValue point*/
    public double getMaxValue(int s, int g) throws AssertionException {

        DataItem item = getMaxItem();
        DatumObj dObj = this.getDataValue(s, g, item);

        if (dObj.m_bOK) {
            return dObj.m_fValue;
        } else {
            throw new AssertionException();
        }
    }

    /* helper for getMaxValue, returns the DI_xx_MAX for the current dataFormat*/
    private DataItem getMaxItem() {

        DataItem item;
        if (m_df == DataFormat.DF_FV) {
            item = DataItem.DI_FV_MAX;
        } else if (m_df == DataFormat.DF_SV) {
            item = DataItem.DI_SV_MAX;
        } else {
            throw new AssertionException(
                    "getMaxItem used with wrong dataFormat: " + m_df.toString());
        }

        return item;
    }

    /** Five and Seven Boxplots have the median dataValue point*/
    public double getMedianValue(int s, int g) throws AssertionException {

        DataItem item = getMedianItem();
        DatumObj dObj = this.getDataValue(s, g, item);

        if (dObj.m_bOK) {
            return dObj.m_fValue;
        } else {
            throw new AssertionException();
        }
    }

    /* helper for getMedianValue, returns the DI_xx_MED for the current dataFormat*/
    private DataItem getMedianItem() {

        DataItem item;
        if (m_df == DataFormat.DF_FV) {
            item = DataItem.DI_FV_MED;
        } else if (m_df == DataFormat.DF_SV) {
            item = DataItem.DI_SV_MED;
        } else {
            throw new AssertionException(
                    "getMedItem used with wrong dataFormat: " + m_df.toString());
        }

        return item;
    }

    /** Five and Seven Boxplots have the quartile1 dataValue point*/
    public double getQ1Value(int s, int g) throws AssertionException {
        DataItem item = getQ1Item();
        DatumObj dObj = this.getDataValue(s, g, item);
        if (dObj.m_bOK) {
            return dObj.m_fValue;
        } else {
            throw new AssertionException();
        }
    }

    /* helper for getQ1Value, returns the DI_xx_Q1 for the current dataFormat*/
    private DataItem getQ1Item() {
        DataItem item;
        if (m_df == DataFormat.DF_FV) {
            item = DataItem.DI_FV_Q1;
        } else if (m_df == DataFormat.DF_SV) {
            item = DataItem.DI_SV_Q1;
        } else {
            throw new AssertionException(
                    "getQ1Item used with wrong dataFormat: " + m_df.toString());
        }

        return item;
    }

    /** Five and Seven Boxplots have the quartile3 dataValue point*/
    public double getQ3Value(int s, int g) throws AssertionException {

        DataItem item = getQ3Item();
        DatumObj dObj = this.getDataValue(s, g, item);

        if (dObj.m_bOK) {
            return dObj.m_fValue;
        } else {
            throw new AssertionException();
        }
    }

    /* helper for getQ3Value, returns the DI_xx_Q3 for the current dataFormat*/
    private DataItem getQ3Item() {
        DataItem item;
        if (m_df == DataFormat.DF_FV) {
            item = DataItem.DI_FV_Q3;
        } else if (m_df == DataFormat.DF_SV) {
            item = DataItem.DI_SV_Q3;
        } else {
            throw new AssertionException(
                    "getQ3Item used with wrong dataFormat: " + m_df.toString());
        }

        return item;
    }

    /** Seven Boxplots have the 10th percentile dataValue point*/
    public double getTenValue(int s, int g) throws AssertionException {

        DataItem item = getTenItem();
        DatumObj dObj = this.getDataValue(s, g, item);

        if (dObj.m_bOK) {
            return dObj.m_fValue;
        } else {
            throw new AssertionException();
        }
    }

    /* helper for getTenValue, returns the DI_SV_TEN for the current dataFormat*/
    private DataItem getTenItem() {

        DataItem item;
        // Only DF_SV has a 10th percentile; a five-value format throws here.
        if (m_df == DataFormat.DF_SV) {
            item = DataItem.DI_SV_TEN;
        } else {
            throw new AssertionException(
                    "getTenItem used with wrong dataFormat: " + m_df.toString());
        }

        return item;
    }

    /** Seven Boxplots have the 90th percentile dataValue point*/
    public double getNinetyValue(int s, int g) throws AssertionException {

        DataItem item = getNinetyItem();
        DatumObj dObj = this.getDataValue(s, g, item);

        if (dObj.m_bOK) {
            return dObj.m_fValue;
        } else {
            throw new AssertionException();
        }
    }

    /* helper for getNinetyValue, returns the DI_SV_NIN for the current dataFormat*/
    private DataItem getNinetyItem() {

        DataItem item;
        // Only DF_SV has a 90th percentile.
        if (m_df == DataFormat.DF_SV) {
            item = DataItem.DI_SV_NIN;
        } else {
            throw new AssertionException(
                    "getNinetyItem used with wrong dataFormat: "
                            + m_df.toString());
        }

        return item;
    }

    /** returns true if it's a 5-valued box plot */
    public boolean isFiveValueBoxPlot(DataFormat theDataFormat) {
        // Compares identity with the DF_FV constant.
        return (theDataFormat == DataFormat.DF_FV);
    }

    /** returns true if it's a 7-valued box plot */
    public boolean isSevenValueBoxPlot(DataFormat theDataFormat) {
        return (theDataFormat == DataFormat.DF_SV);
    }

    /**
     * Matches drawing only series 0.
     */
    public boolean isSingleSeriesOnly() {
        return true;
    }

    public boolean wantLegend() {
        return false;
    }

    /************************************************************************
     * getCoords - box plots have no single coordinate per data point, so
     * this returns null.
     * <BR>
     **/
    protected Point getCoords(int s, int g) {
        // Box plots have no single point per data item, so callers must handle null.
        return null;
    }

    protected int m_nLineWidthMedian;

    protected int m_nLineWidth;

    protected int m_nTickLength;

    protected int m_nMarkerSize;
}

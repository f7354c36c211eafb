package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Places each (s,g) by turning an angle and a radius into frame coordinates. drawRisers then joins
 * each series into one closed polygon.
 */
public abstract class JChart_2D_Circular extends JChart_2D_Standard
{
    private static final long serialVersionUID = 1L;

    protected void calcDataAbsolute() {
        SeriesEnumerator sEnum = new SeriesEnumerator(m_Perspective, m_Access,
                true);
        GroupsEnumerator gEnum = new GroupsEnumerator(m_Perspective, m_Access,
                true);
        AxisDescriptor axisDescriptor = m_gt.getAxisDescriptor();
        double fValue = 0;
        axisDescriptor.hasX1();
        DataFormat df = m_Access.getDataFormat();
        int nItems = df.getNumDataItems();
        Point ptCoord = new Point(0, 0);
        double fRadius = 0, fAngle = 0;

        boolean bUseLabels = false;
        // Indexed by data item position i and reused for every point.
        String[] dataItemStringArray = new String[nItems]; //array for each data item in template
        String sDataTextTemplate = "";
        boolean bPolar = m_gt.isPolar();

        boolean bNumberFormatCallBackActive = m_Perspective
                .isNumberFormatCallBack();

        // we set the defaults here, since the perspective may not
        // be available during closedown operations, and because the value
        // does not change during the process of an update
        m_bDataTextDisplay = m_Perspective.getDataTextDisplay();

        // prepare x,y coods for this point
        m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
        // Sized by total series and groups, so the arrays are indexed by absolute s and g. They
        // are reallocated on every call.
        m_numXCoords = new int[m_nTotalSeries][m_nTotalGroups];

        // labels are only needed when data text is displayed
        bUseLabels = m_bDataTextDisplay;

        // prepare 2-dim boolean array keep track of which j,i data items
        // are valid and have not been rejected due to problems.
        m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];

        // Allocated only here, and written only when data text is displayed.
        if (bUseLabels) {
            m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
        }

        // The scatter template is used only for polar charts with data text. Otherwise
        // sDataTextTemplate keeps its initial value.
        if (m_bDataTextDisplay && bPolar) {
            sDataTextTemplate = m_Perspective.getDataTextTemplateScatter();
        }

        while (sEnum.hasMoreElements()) {
            int s = sEnum.nextSeries();

            PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
            gEnum.reset();

            while (gEnum.hasMoreElements()) {
                int g = gEnum.nextGroup();
                PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);

                // Assume valid; the checks below can only clear the flag, never set it back.
                m_dataOK[s][g] = true;
                boolean bGotAngle = false;
                for (int i = 0; i < nItems; i++) {

                    //
                    // first get the data value we're talking about, whether it's
                    // x,y,z, or size, etc.
                    //
                    DataItem item = df.getDataItem(i);
                    // Items with no axis are skipped entirely: they give no value, no label and no
                    // coordinate.
                    RelativeAxisObj axisObj = this
                            .whichAxisForSeries(s, item);

                    if (axisObj != null) {
                        try {
                            // now, let's get the value of this data item in
                            // terms of the axis that it is associated with.
                            //
                            // One caution is that logarithmic charts are sensitive 
                            // to entering data points that are zero or negative!!
                            DatumObj dObj = getDataValue(s, g, item);
                            // Read before the OK check, so a datum that is not OK still feeds the
                            // label and the coordinates.
                            fValue = dObj.m_fValue;

                            // if the datum object indicates that the object is 
                            // NOT ok because of problems, mark that event
                            if (!dObj.m_bOK) {
                                m_dataOK[s][g] = dObj.m_bOK;
                            }

                            if (bUseLabels) {

                                if (bNumberFormatCallBackActive) {

                                    int nAxisID = axisAssignedToSeries(s, item);

                                    // Callback state is set before each toString, so the text is
                                    // formatted for this series, group and axis.
                                    m_Perspective.getNumberFormatCallBack()
                                            .setState(
                                                    3,
                                                    s, g, nAxisID, -3);

                                    dataItemStringArray[i] = m_Perspective
                                            .getNumberFormatCallBack().toString(
                                                    fValue);

                                } else { //user didn't provide callback, use data text format and pattern

                                    dataItemStringArray[i] = TDGNumberFormat
                                            .toString(m_Perspective,
                                                    m_Perspective
                                                            .getDataTextFormat(),
                                                    fValue,
                                                    m_Perspective
                                                            .getDataTextFormatPattern());

                                }

                                // Rebuilt after every item, so the last build holds the strings of
                                // all items seen for this point.
                                m_DataLabel[s][g] = processDataTextTemplate(
                                                                              dataItemStringArray,
                                                                              sDataTextTemplate);

                            }

                            // if it is a bad value for a log-scaled axis, mark as bad
                            // also if the _user_ wants to ignore off-scale data, the
                            // data may be marked as bad.
                            if (isBadValueInLogscale(axisObj, fValue)) {
                                m_dataOK[s][g] = false;
                            }

                            // An off-scale value the user chose to ignore invalidates the point.
                            if (isIgnoredOffScale(axisObj, fValue)) {
                                m_dataOK[s][g] = false;
                            }

                        } catch (AssertionException e) {
                            // a missing required data item invalidates the point
                            if (item.isRequired()) {
                                m_dataOK[s][g] = false;
                            }
                        }

                        // This also runs after a caught exception, using the last fValue that was
                        // assigned.
                        if (!item.isLabel()) {
                            // Items on axis 0 or 1 give the radius; any other axis gives the
                            // angle. Label items give no coordinate.
                            if ((item.getAssocAxis() == 0)
                                    || (item.getAssocAxis() == 1)) {
                                fRadius = axisObj.getValueCoord(fValue);
                            } else {
                                fAngle = axisObj.getValueCoord(fValue);
                            }
                        }
                    }
                }

                // With a single data item, the angle comes from the group's center on the ordinal
                // axis.
                if (!bGotAngle && nItems == 1) {
                    fAngle = m_O1Axis.getCenterCoord(g);
                }

                // The frame center uses integer halves: x=10 and width=101 give a center x of 60.
                Rectangle rFrame = m_Perspective.getFrameRect(true);
                Dimension frameDim = new Dimension(rFrame.width, rFrame.height);
                Point frameCenter = new Point(rFrame.x + (rFrame.width / 2),
                        rFrame.y + (rFrame.height / 2));

                // for graph type 68, invalid points are drawn at the center
                if (!m_dataOK[s][g] && (m_gt.equals(68))) {
                    // The point is moved to the frame center, but it stays marked invalid.
                    fRadius = 0;
                }

                // ptCoord is reused for every point and copied out straight away.
                CircularAxisObj.polarToCartesian(ptCoord,
                                                   fAngle,
                                                   fRadius,
                                                   frameDim,
                                                   frameCenter,
                                                   m_Perspective.m_VC);
                //here we get x and y coords for each point
                m_numXCoords[s][g] = ptCoord.x;
                m_numYCoords[s][g] = ptCoord.y;

            }

        }

    }

    public void createFrame() {
        m_Frame = new CircularFrameObj(m_Perspective);
    }

    protected void createOrdinalAxis(int ordType, boolean bVerticalAxis, boolean bAscending) {
        m_O1Axis = new CircularAxisObj(m_Perspective, m_Access,
                AxisTemplate.O1_AXIS, bAscending, 0, 100, false);
    }

    protected void createX1Axis(boolean bVerticalAxis, boolean bAscending) {
        boolean bMustIncludeZero = m_Perspective.getX1MustIncludeZero();

        // X1 limits honour the must-include-zero setting.
        MinMaxObj x1MinMaxObj = findLimits(7, m_scaling,
                bMustIncludeZero, null);

        m_X1Axis = new CircularAxisObj(m_Perspective, m_Access,
                AxisTemplate.X1_AXIS, x1MinMaxObj, bAscending, false,
                0, 100, false);
    }

    protected void createY1Axis(boolean bVerticalAxis, boolean bAscending, int nOffset,
            int nSize) {
        boolean bMustIncludeZero = m_Perspective.getY1MustIncludeZero();

        MinMaxObj y1MinMaxObj = findLimits(0, m_scaling,
                bMustIncludeZero, null);

        // Unlike X1, the Y axes take their offset and size from the caller.
        m_Y1Axis = new CircularAxisObj(m_Perspective, m_Access,
                AxisTemplate.Y1_AXIS, y1MinMaxObj, bAscending, true,
                nOffset, nSize, true);

    }

    protected void createY2Axis(boolean bVerticalAxis, boolean bAscending, int nOffset,
            int nSize) {
        boolean bMustIncludeZero = m_Perspective.getY2MustIncludeZero();

        MinMaxObj y2MinMaxObj = findLimits(1, m_scaling,
                bMustIncludeZero, null);
        m_Y2Axis = new CircularAxisObj(m_Perspective, m_Access,
                AxisTemplate.Y2_AXIS, y2MinMaxObj, bAscending, true, nOffset,
                nSize, true);
    }

    /**
     * One closed polygon per series, through the points in group order.
     */
    protected void drawRisers() {
        SeriesEnumerator sEnum = new SeriesEnumerator(m_Perspective, m_Access,
                false);
        GroupsEnumerator gEnum = new GroupsEnumerator(m_Perspective, m_Access,
                true);

        int x = 0, y = 0, x0 = 0, y0 = 0;

        int baseCoord = (int) m_Y1Axis.getBaseCoord();

        while (sEnum.hasMoreElements()) {
            int s = sEnum.nextSeries();
            PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
            Polygon polygon = new Polygon();
            boolean bFirst = true;
            gEnum.reset();
            // A series with no groups draws nothing.
            if (gEnum.hasMoreElements()) {
                while (gEnum.hasMoreElements()) {
                    int g = gEnum.nextGroup();
                    PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
                    x = m_numXCoords[s][g];
                    y = m_numYCoords[s][g];

                    // Every group is added, whatever its m_dataOK value.
                    polygon.addPoint(x, y);

                    if (bFirst) {
                        x0 = x;
                        y0 = y;
                        bFirst = false;
                    }
                }

                // close the polygon back at the first point
                polygon.addPoint(x0, y0);

                // One color for the whole series polygon, taken from group 0.
                BlackBoxIF blackBox = assignSeriesColor(s, 0);
                blackBox = blackBox.runRules(s, -3);

                new DetPolygon(m_Detectiv, new IdentObj(256, s),
                        polygon, blackBox, m_rClip);
            }
        }

    }

    /************************************************************************
     * getCoords - returns a Point with x and y data from m_numXCoord/m_numYcoord
     * <BR>
     **/
    protected Point getCoords(int s, int g) {
        // Valid only after calcDataAbsolute has filled both arrays.
        return new Point(m_numXCoords[s][g], m_numYCoords[s][g]);
    }

}

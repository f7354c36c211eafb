package oracle.dss.graph;

import java.util.EnumSet;

import oracle.dss.dataView.DataviewConstants;
import oracle.javatools.annotations.Concealed;

/**
 * Graph related constants including graph and graph axis parts, axis orientation, graph types, and graph zoom method.
 */
public interface GraphConstants extends DataviewConstants {

    /**
     * Graph part ids 70 to 73 fill the gap between REFERENCEOBJECTTEXT (69) and PARETOMARKER (74).
     * Part ids and graph type ids are separate numberings that overlap throughout: 70 is also
     * STOCK_OHLC_CANDLE, and 9 is both GRAPH and THREED_AREA_GROUP. A value only means something
     * together with the set it came from. These ids must stay below GRAPH_END (97), which sizes
     * the part constant array.
     */
    final static   int O1DRILLLABEL = 70;
    
    final static   int ZDRILLLABEL = 71;
    
    final static   int DRILLTEXT = 72;
    
    final static   int DRILLMARKER = 73;

    /** @deprecated Use 2D graphs instead.  
     * Three dimensional Bar graph, best for discrete comparisons.
     */
    @Deprecated
    @Concealed
    final static   int THREED_START = 0;
    
    /** @deprecated Use 2D graphs instead.  
     * Three dimensional Bar graph with vertical bars.
     */
    @Deprecated
    final static   int THREED_BAR = 0;
    
    /** @deprecated Use 2D graphs instead.  
     * Three dimensional Bar graph with pyramid type vertical bars.
     */
    @Deprecated
    @Concealed
    final static   int THREED_PYRAMID = 1;
    
    /** @deprecated Use 2D graphs instead.  
     * Three dimensional Bar graph with eight sided vertical bars.
     */
    @Deprecated
    @Concealed
    final static   int THREED_OCTAGON = 2;
    
    /** @deprecated Use 2D graphs instead.  
     * Three dimensional Bar graph with simple vertical cubed bars.
     */
    @Deprecated
    final static   int THREED_CUBE = 4;
    
    /** @deprecated Use 2D graphs instead.  
     * Three dimensional Bar graph with diamond shaped vertical bars.
     */
    @Deprecated
    @Concealed
    final static   int THREED_DIAMOND = 5;
    
    /** @deprecated Use AREA_VERT_ABS instead.  
     * Three dimensional Area graph.
     */
    @Deprecated
    final static   int THREED_AREA_SERIES = 6;
    
    /** @deprecated Use AREA_VERT_STACK instead.  
     * Three dimensional Ribbon graph.
     */
    @Deprecated
    final static   int THREED_RIBBON_SERIES = 7;
    
    /** @deprecated Use AREA_VERT_ABS instead.  
     * Three dimensional Area graph.
     */
    @Deprecated   
    @Concealed
    final static   int THREED_AREA_GROUP = 9;
    
    /** @deprecated Use AREA_VERT_STACK instead. 
     * Three dimensional Ribbon graph.
     */
    @Deprecated
    @Concealed
    final static   int THREED_RIBBON_GROUP = 10;
 
    /** @deprecated Use 2D graphs instead.
     * Three dimensional surface graph, best for "trends"
     */
    @Deprecated
    final static   int THREED_SURFACE = 12;
    
    /** @deprecated Use 2D graphs instead.
     * Split sides three dimensional surface graph, best for "trends"
     */
    @Deprecated
    @Concealed
    final static   int THREED_SURFACE_SIDES = 13;
    
    /** @deprecated Use 2D graphs instead.
     * Honeycomb three dimensional surface graph, best for "trends"
     */
    @Deprecated
    @Concealed
    final static   int THREED_SURFACE_HONEYCOMB = 14;

    /** @deprecated Use 2D graphs instead.
     * End of the three dimensional graph types.
     */
    @Deprecated
    @Concealed
    final static   int THREED_END = 14;

    /** Vertical cluster bar, best for comparisons by groups.
     */
    final static   int BAR_VERT_CLUST = 17;
    /** Vertical stack bar, best for showing component makeup.
     */
    final static   int BAR_VERT_STACK = 18;
    
    /** Vertical cluster bar with two Y axes.
     */ 
    final static   int BAR_VERT_CLUST2Y = 19;
    /** Vertical stack bar with two Y axes.
     */
    final static   int BAR_VERT_STACK2Y = 20;
    /** Vertical cluster bar with split Y axes.
     */
    final static   int BAR_VERT_CLUST_SPLIT2Y = 21;
    /** Vertical stack bar with split Y axes.
     */
    final static   int BAR_VERT_STACK_SPLIT2Y = 22;
    
    /** Vertical percent stack bar.
     */
    final static   int BAR_VERT_PERCENT = 23;

    /** Horizontal cluster bar, best for comparisons by groups.
     */
    final static   int BAR_HORIZ_CLUST = 24;
    /** Horizontal stack bar, best for showing component makeup.
     */
    final static   int BAR_HORIZ_STACK = 25;
    
    /** Horizontal cluster bar with two X axes.
     */
    final static   int BAR_HORIZ_CLUST_2Y = 26;
    /** Horizontal stack bar with two X axes.
     */
    final static   int BAR_HORIZ_STACK_2Y = 27;
    /** Horizontal cluster bar with split X axes.
     */
    final static   int BAR_HORIZ_CLUST_SPLIT2Y = 28;
    /** Horizontal stack bar with split X axes.
     */
    final static   int BAR_HORIZ_STACK_SPLIT2Y = 29;
    /** Horizontal percent stack bar.
     */
    @Concealed
    final static   int BAR_HORIZ_PERCENT = 30;

    /** Vertical Area graph, best for showing data ranges.
     */
    final static   int AREA_VERT_ABS = 31;
    /** Vertical stacked Area graph.
     */
    final static   int AREA_VERT_STACK = 32;
    
    /** Vertical Area graph with split Y axes.
     */
    final static   int AREA_VERT_ABS_SPLIT2Y = 33;
    /** Vertical stacked Area graph with split Y axes.
     */
    final static   int AREA_VERT_STACK_SPLIT2Y = 34;
    
    /** Vertical percent Area graph, best for showing trends.
     */
    final static   int AREA_VERT_PERCENT = 35;

    /** @deprecated Use BAR_HORIZ_CLUST instead.  
     * Horizontal Area graph, best for showing data ranges.
     */
    @Deprecated
    @Concealed
    final static   int AREA_HORIZ_ABS = 36;
    /** @deprecated Use BAR_HORIZ_STACK instead.  
     * Horizontal stacked Area graph.
     */
    @Deprecated
    @Concealed
    final static   int AREA_HORIZ_STACK = 37;
    
    /** @deprecated Use BAR_HORIZ_CLUST_SPLIT2Y instead.  
     * Horizontal Area graph with split X axes.
     */
    @Deprecated
    @Concealed
    final static   int AREA_HORIZ_ABS_SPLIT2Y = 38;
    /** @deprecated Use BAR_HORIZ_STACK_SPLIT2Y instead.  
     * Horizontal stacked Area graph with split X axes.
     */
    @Deprecated
    @Concealed
    final static   int AREA_HORIZ_STACK_SPLIT2Y = 39;
    
    /** @deprecated Use BAR_HORIZ_PERCENT instead.  
     * Horizontal percent Area graph, best for showing trends.
     */
    @Deprecated
    @Concealed
    final static   int AREA_HORIZ_PERCENT = 40;

    /** Vertical Line graph, best for showing data ranges.
     */
    final static   int LINE_VERT_ABS = 41;
    /** Vertical stacked Line graph.
     */
    final static   int LINE_VERT_STACK = 42;
    
    /** Vertical Line graph with two Y axes.
     */
    final static   int LINE_VERT_ABS_2Y = 43;
    /** Vertical stacked Line graph with two Y axes.
     */
    final static   int LINE_VERT_STACK_2Y = 44;
    /** Vertical Line graph with split Y axes.
     */
    final static   int LINE_VERT_ABS_SPLIT2Y = 45;
    /** Vertical stacked Line graph with split Y axes.
     */
    final static   int LINE_VERT_STACK_SPLIT2Y = 46;
    /** Vertical percent Line graph, best for showing trends.
     */
    final static   int LINE_VERT_PERCENT = 47;

    /** @deprecated Use AREA_HORIZ_ABS instead.  
     * Horizontal Line graph, best for showing data ranges.
     */
    @Deprecated
    @Concealed
    final static   int LINE_HORIZ_ABS = 48;
    
    /** @deprecated Use AREA_HORIZ_STACK instead.  
     * Horizontal stacked Line graph.
     */
    @Deprecated
    @Concealed
    final static   int LINE_HORIZ_STACK = 49;
    
    /** @deprecated Use AREA_HORIZ_ABS instead.  
     * Horizontal Line graph with two X axes.
     */
    @Deprecated
    @Concealed
    final static   int LINE_HORIZ_ABS_2Y = 50;
    
    /** @deprecated Use AREA_HORIZ_STACK instead.  
     * Horizontal stacked Line graph with two X axes.
     */
    @Deprecated
    @Concealed
    final static   int LINE_HORIZ_STACK_2Y = 51;
    
    /** @deprecated Use AREA_HORIZ_ABS_SPLIT2Y instead.  
     * Horizontal Line graph with split X axes.
     */
    @Deprecated
    @Concealed
    final static   int LINE_HORIZ_ABS_SPLIT2Y = 52;
    
    /** @deprecated Use AREA_HORIZ_STACK_SPLIT2Y instead.  
     * Horizontal stacked Line graph with split X axes.
     */
    @Deprecated
    @Concealed
    final static   int LINE_HORIZ_STACK_SPLIT2Y = 53;
    
    /** @deprecated Use AREA_HORIZ_PERCENT instead.  
     * Horizontal percent Line graph, best for showing trends.
     */
    @Deprecated
    @Concealed
    final static   int LINE_HORIZ_PERCENT = 54;

    /** Pie graph, best for showing part/whole relationships.
     */
    final static   int PIE = 55;
    /** Ring graph, best for showing trends of part/whole relationships.
     */
    final static   int RING = 56;

    /** Multi Pie graph, best for showing trends of part/whole relationships.
     */
    final static   int PIE_MULTI = 57;
    /** Multi Ring graph, best for showing trends of part/whole relationships.
     */
    final static   int RING_MULTI = 58;
    
    /** Multi Pie graph with proportional PIE charts using total amounts.
     */
    @Deprecated
    @Concealed
    final static   int PIE_MULTI_PROP = 59;
    /** Multi Ring graph with proportional RING charts using total amounts.
     */
    @Deprecated
    @Concealed
    final static   int RING_MULTI_PROP = 60;

    /** Scatter graph, best for showing correlation.
     */
    final static   int SCATTER = 61;
    /** Scatter graph with two y axes, best for showing correlation.
     */
    final static   int SCATTER_2Y = 62;
    /** @deprecated Use SCATTER instead.
     * Scatter graph with labels, best for showing correlation.
     */
    @Deprecated
    @Concealed
    final static   int SCATTER_LABELS = 63;
    /** @deprecated Use SCATTER_2Y instead.
     * Scatter graph with two y axes and labels, best for showing correlation.
     */
    @Deprecated
    @Concealed
    final static   int SCATTER_LABELS_2Y = 64;

    /** Polar graph, best for showing data distribution and relationships over categories.
     */
    final static   int POLAR = 65;
    /** Polar graph with two y axes, best for showing data distribution and relationships over categories.
     */
    @Concealed
    final static   int POLAR_2Y = 66;
    /** Radar Line graph, best for showing data ranges and relationships over categories.
     */
    final static   int RADAR_LINE = 67;
    /** Radar Area graph, best for showing data ranges and relationships over categories.
     */
    @Concealed
    final static   int RADAR_AREA = 68;
    /** Radar Line graph with two y axes, best for showing data ranges and 
     * relationships over categories.
     */
    @Concealed
    final static   int RADAR_LINE_2Y = 69;

    /** OHLC (Open, High, Low, Close) candle 2D Stock graph.
     */
    final static   int STOCK_OHLC_CANDLE = 70;
    /** OHLC (Open, High, Low, Close) and Volume 2D Stock chart.
     */
    final static   int STOCK_OHLC_CANDLE_VOLUME = 71;
    /** Candle type 2D Stock chart.
     */
    final static   int STOCK_CANDLE = 72;
    /** @deprecated Use STOCK_HILO_CLOSE instead.
     * High-low Stock graph.
     */    
    @Deprecated
    @Concealed
    final static   int STOCK_HILO = 73;
    /** @deprecated Use STOCK_HILO_CLOSE2Y instead.
     * High-low Stock graph with two Y axes.
     */
    @Deprecated
    @Concealed
    final static   int STOCK_HILO_2Y = 74;
    /** @deprecated Use STOCK_HILO_CLOSE_SPLIT2Y instead.
     * High-low Stock graph with one Y axis but split Y axis for separate price and volume.
     */
    @Deprecated
    @Concealed
    final static   int STOCK_HILO_SPLIT2Y = 75;
   
    /** High-low-Close Stock graph.
     */
    final static   int STOCK_HILO_CLOSE = 76;
    /** @deprecated Use STOCK_OPEN_HILO_CLOSE instead.
     * High-low-Close Stock graph with two Y axes.
     */
    @Deprecated
    @Concealed
    final static   int STOCK_HILO_CLOSE2Y = 77;
    /** @deprecated Use STOCK_OPEN_HILO_CLOSE instead.
     * High-low-Close Stock graph with one Y axis but split Y axis for separate price and volume.
     */
    @Deprecated
    @Concealed
    final static   int STOCK_HILO_CLOSE_SPLIT2Y = 78;

    /** OHLC (Open, High, Low, Close) Stock graph.
     */
    final static   int STOCK_OPEN_HILO_CLOSE = 79;
    /** @deprecated Use STOCK_HILO_CLOSE2Y instead.
     * OHLC Stock chart with two Y axes.
     */
    @Deprecated
    @Concealed
    final static   int STOCK_2Y = 80;
    /** @deprecated Use STOCK_HILO_CLOSE_SPLIT2Y instead.
     * OHLC Stock chart with one Y axis but split Y axis for separate price and volume.
     */
    @Deprecated
    @Concealed
    final static   int STOCK_SPLIT_2Y = 81;

    /** @deprecated Use 2D STOCK_HILO_CLOSE_VOLUME instead.
     * High-low-Close Stock graph with volume.
     */
    @Deprecated
    @Concealed
    final static   int STOCK_HILO_VOLUME = 82;
    /** Histogram 2D volume chart.
     */
    final static   int STOCK_VOLUME = 83;
    /** Candle Stock graph with volume.
     */
    final static   int STOCK_CANDLE_VOLUME = 84;
    
    /** @deprecated Use BAR_VERT_CLUST instead.
     * Vertical Histogram graph.
     */
    @Deprecated
    @Concealed
    final static   int HIST_VERT = 85;
    
    /** @deprecated Use BAR_HORIZ_CLUST instead.
     * Horizontal Histogram graph.
     */
    @Deprecated
    @Concealed
    final static   int HIST_HORIZ = 86; 
    
    /** @deprecated Use 2D graphs instead.
     * Three dimensional spectral surface graph.
     */
    @Deprecated
    @Concealed
    final static   int SPECTRAL = 87;

    /**
     * High-low-Close Stock graph with volume.
     */
    final static   int STOCK_HILO_CLOSE_VOLUME = 88;
    
    /** Bubble chart.
     */
    final static   int BUBBLE = 89;

    /** @deprecated Use BUBBLE instead. Labels can be turned
     * on via the graph data label enable API.
     * Bubble chart with labels.
     */
    @Deprecated
    @Concealed
    final static   int BUBBLE_LABELS = 90;

    /** Bubble chart with two Y axes.
     */
    final static   int BUBBLE_2Y = 91;
    /** @deprecated Use BUBBLE_2Y instead. Labels can be 
     * turned on via the graph data label enable API.
     * Bubble chart with two Y axes and labels.
     */
    @Deprecated
    @Concealed
    final static   int BUBBLE_LABELS_2Y = 92;

    /** Multi Pie graph, best for showing trends of part/whole relationships.
     */
    final static   int PIE_BAR = 93;
    
    /** Multi Ring graph, best for showing trends of part/whole relationships.
     */
    final static   int RING_BAR = 94;

    /** Vertical floating stack Bar graph.
     */
    final static   int BAR_VERT_FLOAT_STACK = 95;
    
    /** Pareto.
     */
    final static   int PARETO = 96;
    
    /** Combination mixing Vertical Area and Bar graphs.
     */
    final static   int COMBINATION_VERT_ABS = 97;

    /** Combination mixing Vertical Area and Bar graphs using two Y axes.
     */
    final static   int COMBINATION_VERT_ABS_2Y = 98;

    /** @deprecated Use LINE_VERT_ABS_2Y with 
     * LineCapBehavior.STOP_AT_LAST_DATA_POINT instead.
     * Line type graph that stops/ends the lines at the last defined end point.
     * DEFINED END POINT = (1, 25) (2, 10) (3, 10).
     * |        |                              
     * |        |  (1, 25)         
     * |        |
     * |        |_ _ _ 
     * |           (2, 10) (3, 10)
     * |__________
     */                                            
    @Deprecated
    final static   int LINE_SELECT_POINT = 99;
    
    /** Funnel
     */                                            
    final static   int FUNNEL = 100;

    /** Box Plot Five Value
     */                                            
    final static   int BOXPLOT_FIVE_VALUE = 101;

    /** Box Plot Seven Value
     */                                            
    final static   int BOXPLOT_SEVEN_VALUE = 102;

    /**
     * End of two dimensional graph constants.
     */
    @Concealed
    final static   int TWOD_END  = 102;
    
    /* The constant definitions for the graph parts. 
     */  

    /**
     * The actual dataview dataplot.
     */
    final static   int GRAPH = 9;

    /**
     * The Dataview area where data is plotted.
     */
    final static   int AREAMARKER = 10;
    
    /**
     * The area occupied by the background.
     */    
    final static   int BACKGROUND = 11;
    
    /**
     * The connector used by the pie chart for slices that are drawn our of physically contiguous space.
     */
    final static   int CONNECTOR = 12;
    
    /**
     * The line drawn from one point on a line chart to another or the area of an area chart.
     */
    final static   int DATALINE = 13;
    
    /**
     * A graphical object representing a data point. Markers can be points, bars and the like.
     */
    final static   int DATAMARKER = 14;
    
    /**
     * The line showing the line fit.
     */
    final static   int FITLINE = 15;
    
    /**
     * The area occupied by the graph legend.
     */
    final static   int LEGENDAREA = 16;

    /**
     * The actual marker on the legend.
     */
    final static   int LEGENDMARKER = 17;

    /**
     * The text of the legend.
     */
    final static   int LEGENDTEXT = 18;

    /**
     * Text associated with a major tick on either an axis or a cross axis
     */
    final static   int MARKERTEXT = 21;

    /**
     * An axis (may be X, Y, Z).
     */
    final static   int O1AXIS = 22;

    /**
     * A major tick mark on an axis (may be X, Y, Z).
     */
    final static   int O1MAJORTICK = 23;

    /**
     * Tick mark text for an axis (may be X, Y, Z).
     */
    final static   int O1TICKLABEL = 24;

    /**
     * Axis title (may be X, Y, Z).
     */
    final static   int O1TITLE = 25;

    /**
     * A line from the inside vertex of the pie slice to the outside vertex of the slice on a pie.
     */
    final static   int PIEFEELER = 26;
    
    /**
     * The frame around the edge of a pie graph.
     */
    final static   int PIEFRAME = 27;
    
    /**
     * Label associated with a slice of a pie graph.
     */
    final static   int PIELABEL = 28;
    
    /**
     * A rectangular area on the inside of the tick marks that define an RU (reference unit).
     */
    final static   int PLOTAREA = 29;
    
    /**
     * A line used to indicate that a data point falls into a specific range of data.
     */
    final static   int QUADRANTLINE = 30;
    
    /**
     * Data series object in a graph.
     */
    final static   int SERIES = 31;
    
    /**
     * Pie chart slice objects in pie charts. 
     */
    final static   int SLICE = 32;
    
    /**
     * Slice labels in pie charts. 
     */
    final static   int SLICELABEL = 33;
    
    /** 
     * The line separating the two axes in a split two axes graph. 
     */
    final static   int SPLITDIVIDER = 34;
    
    /**
     * The marker on the stock graph.
     */
    final static   int STOCKMARKER = 35;

    /**
     * The floor on a 3D graph.
     */
    final static   int THREEDFLOOR = 36;
    
    /**
     * The left wall on a 3D graph.
     */
    final static   int THREEDLEFTWALL = 37;
    
    /**
     * Marker object used in 3D graphs.
     */
    final static   int THREEDMARKER = 38;
    
    /**
     * The right wall on a 3D graph.
     */
    final static   int THREEDRIGHTWALL = 39;

    /**
     * Marker object used in 2D graphs.
     */
    final static   int TWODMARKER = 40;
    
    /**
     * The X axis or base axis in a graph chart.
     */
    final static   int X1AXIS = 41;
    
    /**
     * A major tick mark on the X axis in a graph chart.
     */
    final static   int X1MAJORTICK = 42;

    /**
     * Tick mark text for the X axis tick marks in a graph chart.
     */
    final static   int X1TICKLABEL = 43;

    /**
     * Axis title on the X axis in a graph chart.
     */
    final static   int X1TITLE = 44;
    
    /**
     * Grid lines associated with the X axis (just for panel graphs).
     */
    final static   int XPANELGRID = 45;
    
    /**
     * The Y axis or primary value axis in a graph chart.
     */
    final static   int Y1AXIS = 46;
    
    /**
     * A major tick mark on the Y axis in a graph chart.
     */
    final static   int Y1MAJORTICK = 47;
    
    /**
     * Tick mark text for the Y axis tick marks in a graph chart.
     */
    final static   int Y1TICKLABEL = 48;
    
    /**
     * Axis title on the Y axis in a graph chart.
     */
    final static   int Y1TITLE = 49;

    /**
     * Zero line of the Y axis in a graph chart.
     */
    final static   int Y1ZEROLINE = 50;

    /**
     * The Y2 axis in a graph chart.
     */
    final static   int Y2AXIS = 51;

    /**
     * A major tick mark on the Y2 axis in a graph chart.
     */
    final static   int Y2MAJORTICK = 52;

    /**
     * Tick mark text for the Y2 axis tick marks in a graph chart.
     */
    final static   int Y2TICKLABEL = 53;

    /**
     * Axis title on the Y2 axis in a graph chart.
     */
    final static   int Y2TITLE = 54;

    /**
     * Zero line of the Y2 axis in a graph chart.
     */
    final static   int Y2ZEROLINE = 55;
    
    /**
     * The three dimensional markers grid used in the three dimensional, 2.5 dimensional, and surface graph, 
     * used to show where each marker fits into one series (row).
     */
    final static   int Y3DMARKERGRID = 56;
    
    /**
     * Grid lines associated with the Y axis (just for panel graphs).
     */
    final static   int YPANELGRID = 57;
    
    /**
     * This object name is used for grid lines associated with the Z axis (just for panel graphs).
     * The rendering style is automatically set according to the graph type, and it can't be changed.
     * For panel graphs in different plane, such as XY plane, YZ plane, the Z axis grid lines show in X and Y direction.
     * For the panel graphs in XZ plane, the Z axis show in Y direction.
     */
    final static   int ZPANELGRID = 58;
    
    /**
     * Tick mark text for the Z axis tick marks in a graph chart.
     */
    final static   int ZTICKLABEL = 59;
    
    /**
     * Axis title on the Z axis in a graph chart.
     */
    final static   int ZTITLE = 60;

    /**
     * Volume bar in a graph chart.
     */
    final static   int VOLUMEMARKER = 61;
    
    /**
     * Used for ring total label.
     */
    final static   int RINGTOTALLABEL = 62;

    /**
     * Pareto lines in a graph chart.
     */
    final static   int PARETOLINE = 63;
    
    /**
     * X reference line part.
     */
    final static   int X1REFERENCELINE = 64;
    
    /**
     * Y reference line part.
     */
    final static   int Y1REFERENCELINE = 65;
    
    /**
     * Y2 reference line part.
     */
    final static   int Y2REFERENCELINE = 66;

    /**
     * Undefined part.
     */
    final static   int UNDEFINED = 67;
    
    /**
     * Reference object markers on chart. 
     */
    final static   int REFERENCEOBJECTMARKER = 68;
    
    /**
     * Text associated with reference objects on chart. 
     */
    final static   int REFERENCEOBJECTTEXT = 69;
    
    /**
     * Pareto line marker.
     */
    final static   int PARETOMARKER = 74;
    
    /**
     * Used for X value.
     */
    final static   int XVALUE = 75;
    
    /**
     * Used for Y1 value.
     */
    final static   int Y1VALUE = 76;
    
    /**
     * Used for Y2 value.
     */
    final static   int Y2VALUE = 77;
    
    /**
     * Used for Z value.
     */
    final static   int ZVALUE = 78;
    
    /**
     * Used for X tick label.
     */
    final static   int XTICKLBL = 79;
    
    /**
     * Used for Y1 tick label.
     */
    final static   int Y1TICKLBL = 80;
    
    /**
     * Used for Y2 tick label.
     */
    final static   int Y2TICKLBL = 81;
    
    /**
     * Time Selector
     */
    final static   int TIMESELECTOR = 82;
    
    /**
     * Funnel frame
     */
    final static   int FUNNELFRAME = 83;
    
    /**
     * Slice of a funnel
     */
    final static   int FUNNELSLICE = 84;
    
    /**
     * Slice label of a funnel
     */
    final static   int FUNNELSLICELABEL = 85;
    
    /**
     * Undefined type
     */
    final static   int UNDEFINEDTYPE = -1;
    
    /**
     * Reference markers/text/line on X, Y or Y2 axis.
     */
    final static  int REFERENCEOBJECT = 86;
 
    /**
     * All type
     */
    final static   int ALL = 87;
    
    /**
     * Legend title associated with the legend of a graph.
     */
    final static  int LEGENDTITLE = 88;

    /**
     * Alert in a graph.
     */
    final static  int ALERT = 89;

    /**
     * Annotation in a graph.
     */
    final static int ANNOTATION = 90;
    
    /**
     * A minor tick mark on the X axis in a graph chart.
     */
    final static int X1MINORTICK = 91;

    /**
     * A minor tick mark on the Y axis in a graph chart.
     */
    final static int Y1MINORTICK = 92;

    /**
     * A minor tick mark on the Y2 axis in a graph chart.
     */
    final static int Y2MINORTICK = 93;
    
    /**
     * Tooltip for a  point in a graph chart.
     */
    final static int TOOLTIP = 94;
    
    /**
     * Legend marker for a layer.
     */
    @Concealed
    final static int LAYER_LEGENDMARKER = 95;
    
    /**
     * Legend text for a layer.
     */
    @Concealed
    final static int LAYER_LEGENDTEXT = 96;

    /**
     * The size of the graph constants to set up the constant array. 
     */
    @Concealed
    final static   int GRAPH_END = 97;

    /* The dataConstType for createTextDefaultData() 
     */  
    final static int DDT_CUBE = 0;
    /**
     * Data constant types are 0 (cube) and 1 (relational) only.
     */
    final static int DDT_RELATIONAL = 1;

    /* 
     * Constants for the time break up beginning on X axis
     * in case of TAT_DEFAULT and other Automatic Time Axes
     */

    /**
     * Indicates to automatically set the time value.
     * This is the default value.
     */
    final static int CTAI_AUTOMATIC = 0;
    
    /**
     * Indicates to set the minimum time value to the beginning (1st day) of year.
     * This is only applicable for TAT_DEFAULT and other Automatic Time Axes.
     */
    final static int CTAI_YEAR = 1;

    /**
     * Indicates to set the minimum time value to the beginning (1st day) of month.
     * This is only applicable for TAT_DEFAULT and other Automatic Time Axes.
     */
    final static int CTAI_MONTH = 2;

    /**
     * Indicates to set the minimum time value to the beginning (0:00 hour) of day.
     * This is only applicable for TAT_DEFAULT and other Automatic Time Axes.
     */
    final static int CTAI_DAY = 3;

    /**
     * Indicates to set the minimum time value to the beginning of hour.
     * This is only applicable for TAT_DEFAULT and other Automatic Time Axes.
     */
    final static int CTAI_HOUR = 4;

    /**
     * Indicates to set the minimum time value to the beginning of minute.
     * This is only applicable for TAT_DEFAULT and other Automatic Time Axes.
     */
    final static int CTAI_MINUTE = 5;

    /**
     * Indicates to set the minimum time value to the beginning of second.
     * This is only applicable for TAT_DEFAULT and other Automatic Time Axes.
     */
    final static int CTAI_SECOND = 6;
    
    /*
     * The supported values for the ddc.Series.SME_EXCEL_ACCENT_SHADOW
     */

    /**
     * Custom shadow is never displayed.
     */
    final static   int RO_DISPLAY_NEVER = 0;
    
    /**
     * Custom shadow is always displayed.
     */
    final static   int RO_DISPLAY_ALWAYS = 1;
    
    /**
     * Custom shadow is displayed only if current shadow is null.
     */
    final static   int RO_DISPLAY_AUTOMATIC = 2;

    /**
     * String name of RO_DISPLAY_NEVER
     */
    @Concealed	
	final static   String ro_display_never = "RO_DISPLAY_NEVER";
    /**
     * String name of RO_DISPLAY_ALWAYS
     */
    @Concealed	
    final static   String ro_display_always = "RO_DISPLAY_ALWAYS";
    /**
     * String name of RO_DISPLAY_AUTOMATIC
     */
    @Concealed	    
    final static   String ro_display_automatic = "RO_DISPLAY_AUTOMATIC";

    
    /*
     *  Constants for Styling of accent box
     */

    /**
     *  Do not show shadow
     */
    final static   int  SHOW_NONE = 0;
    
    /**
     *  Show shadow
     */
    final static   int  SHOW_ALL = 1;
    
    /**
     * String name of SHOW_NONE
     */
    @Concealed	
    final static   String show_none= "SHOW_NONE";
    
    /**
     * String name of SHOW_ALL
     */
    @Concealed	
    final static   String show_all = "SHOW_ALL";
    
    
/**
     * This is the amount of margin to add between the graph edge and the 
     * layout background minimum and maximum.  The following diagram explains:
     * 
     * 
     * GRAPH_MARGIN                                     GRAPH_MARGIN
     *         |--|                                         |--|
     *         -----------------------------------------------
     *         -|IRECTANGLE(|OBOUND.getMinx), G1OBOUND.getMiny)|  --
     *         | ----------------------------------------    |  |
     *         | |   A                                   |    |  |
     *         | |   |                                   |    |  |   
     *         | |   |                                   |    |  |
     *         | |                                       |    |  |
     *         | |---> B                                 |    |  |
     *         | |                                       |    |  |
     *         | |                                       |    |  |
     *         | ----------------------------------------    |  |
     *         |                                     O1BOUND.getMaxx, G1OBUOUND.getMaxy  |  |
     *          -----------------------------------------------  --
     *             |---->C                                   
     *          GRAPH_MARGIN                                    
     */

    @Concealed
    final static   int GRAPH_MARGIN = 10;

    /**
     * Vertical spacing in virtual pixels between the rectangle that has the background color
     * and the text label of the legend.
     */
    @Concealed
    final static   int LEGEND_LABEL_VIRT_SPACING = 2;
    
    /**
     * Vertical spacing in virtual pixels between the legend markers and the 
     * text in a legend.
     */
    @Concealed
    final static   int LEGEND_MARGIN_SPACING_VIRT = 2;
    
    /**
     * Horizontal spacing in virtual pixels between the legend markers and the 
     * text in a legend.
     */
    @Concealed
    final static   int LEGEND_MARGIN_SPACING_HORZ = 4;
    
    /**
     * Horizontal spacing in virtual pixels within a legend marker.
     */
    @Concealed
    final static   int LEGEND_MARKER_MARGIN = 3;
    
    /*
     * Major step legend label truncation level.
     * This applies to both horizontal alignments of legend
     */
    public static final  int            MSIL_FALSE = 0;     //Always show complete label of a legend item
    /**
     * Compute ellipsis label of a legend item if length is greater than this.
     */
    public static final  int            MSIL_TRUE= 1;    // Always show partial label of a legend item
    /**
     * Compute ellipsis label if length of complete label is greater than that of a square.
     */
    public static final  int            MSIL_SQUARE = 2;   
    /*
     * String names of the MSIL constants.
     */
    @Concealed
    final static   String msil_false = "MSIL_FALSE";
    /**
     * The text equals the name of the int constant MSIL_TRUE (1). Keep the two in step.
     */
    @Concealed
    final static   String msil_true = "MSIL_TRUE";
    /**
     * The text equals the name of the int constant MSIL_SQUARE (2).
     */
    @Concealed
    final static   String msil_square = "MSIL_SQUARE";
    
    /*
     * Bit flags for bars, areas and lines.
     */
    final static   int SMT_ALL = -1;
    /**
     * Each series marker type takes its own bit: bars 1, areas 2, lines 4. SMT_ALL is -1, which
     * has every bit set, so a mask test against it succeeds for every type.
     */
    final static   int SMT_BARS = 1;
    @Concealed
    final static   int SMT_AREAS = 2;
    @Concealed
    final static   int SMT_LINES = 4;
    /**
     * This is a combined mask: SMT_AREAS | SMT_BARS = 2 | 1 = 3. The lines bit (4) is not
     * included.
     */
    final static   int SMT_AREAS_BARS = 3;
    
    
    /**
     * String name of SMT_ALL
     */
    @Concealed	
	final static   String smt_all = "SMT_ALL";
    /**
     * String name of SMT_BARS
     */
    @Concealed	
    final static   String smt_bars = "SMT_BARS";    
    /**
     * String name of SMT_AREAS_BARS
     */
    @Concealed	
    final static   String smt_areas_bars = "SMT_AREAS_BARS";

    /* 
     * Constants for the period used to aggregate data for
     * valid points on X axis in case of TAT_DEFAULT and
     * other Automatic Time Axes
     */
    /**
     * Indicates to aggregate data for valid points of a time axis 
     * into yearly intervals
     */
    final static   int YEAR = 0;
    
    /**
     * Indicates to aggregate data for valid points of a time axis 
     * into monthly intervals
     */
    final static   int MONTH = 1;
    
    /**
     * Indicates to aggregate data for valid points of a time axis 
     * into daily intervals
     */
    final static   int DAY = 2;
    
    /**
     * Indicates to aggregate data for valid points of a time axis 
     * into time intervals
     */
    final static   int TIME = 3;

    /**
     * The aggregation periods run from YEAR 0 to TIME 3, and QUARTER takes the next value, 4.
     */
    @Concealed
    final static   int QUARTER = 4;


    /**
     * The automatic property definition.
     * For time break up beginning on X axis if the property is set 
     * to AUTOMATIC, the default time break up values are used in case 
     * of TAT_DEFAULT and other Automatic Time Axes.
     */
    public final static String AUTOMATIC = "AUTO";
    
    /**
     * The none property definition
     * Used in the cases of e.g XAxis.MINIMUM_TIME_AXIS_DATE and XAxis.MAXIMUM_TIME_AXIS_DATE
     * where by not specifying (i.e 'NONE') it uses the default values (minimun and maximum) corresponding 
     * to the Calendar.
     */
    public final static String NONE = "NONE";
    
    /*
     * This property allows to define in which format the year is diaplayed on 
     * X axis in case of Automatic Time Axes. 
     * Valid string constants:
     * 		YYYY	Four digit year
     * 		Y,YYY   Four digit year with commas
     * 		YY      Last 2 digits
     * 		'YY     Last 2 digit with '
     * Default : YYYY
     */
    
    /**
     * Displays year in four digits.
     */
    final static public   String YEAR_LONG = "YYYY";
    
    /**
     * Displays year in four digits with commas.
     */
    final static public   String YEAR_LONG_WITH_COMMA = "Y,YYY";

    /**
     * Displays year in four digits with grouping separators based on current locale
     */
    final static public   String YEAR_LONG_WITH_GROUPING_SEPARATOR = "Y,YYY";
    
    /**
     * Displays year in last two digits.
     */
    final static public   String YEAR_SHORT = "YY";
    
    /**
     * Displays year in last two digits with apostrophe.
     */
    final static public   String YEAR_SHORT_WITH_APOSTROPHE = "'YY";    
    
    /**
     * Pattern string for quarter numbers
     */
    @Concealed
    final static   String QUARTER_LONG = "Quarter";
    
    /**
     * Pattern string for quarter numbers
     */
    @Concealed
    final static   String QUARTER_SHORT = "Qtr";
    
    /**
     * Pattern string for quarter numbers
     */
    @Concealed
    final static   String QUARTER_SINGLE_LETTER = "Q";
    
    /*
     * This property allows to define in which format the month is diaplayed on X 
     * axis in case of Automatic Time Axes
     * Valid string constants:
     * 		Month	long pattern (e.g January)
     * 		Mon     short pattern (e.g. Jan)
     * 		MM		Numeric month of year
     * 		M		Short numeric month of year
     * Default : MM
     */
    
    /**
     * Used for long pattern (e.g January)
     */
    final static public   String MONTH_LONG = "Month";
    
    /**
     * Used for short pattern (e.g. Jan)
     */    
    final static public   String MONTH_SHORT = "Mon";
    
    /**
     * Used for numeric month of year (e.g. 05)
     */
    final static public   String MONTH_NUMBER = "MM";
    
    /** 
     * Used for short numeric month of year string (e.g. 5)
     */
    final static public   String MONTH_SINGLE_LETTER = "M";
    
    /*
     * This property allows to define in which format the day is diaplayed on X axis in case of Automatic Time Axes
     * Valid string constants:
     * 		DDTC	long pattern (e.g Tuesday)
     * 		Dy     short pattern (e.g. Tue)
     * 		DD		Numeric day of week
     * 		D		Short numeric day of week
     * 		DS		Used for GLOBALE_WEEK time break up
     * Default : DDTC
     */
    
    /**
     * Used for short numeric day of week
     */
    final static public   String DAY_OF_WEEK_NUMBER = "D";
    
    /**
     * Used for long pattern (e.g. Thursday)
     */
    final static public   String DAY_OF_WEEK = "Day"; 
    
    
    /**
     * Used for numeric day pattern (e.g. "04")
     */
    final static public   String DAY_OF_MONTH = "DD";
    
    /**
     * Used for day long string pattern ( eg. March, Wednesday )
     */
    final static public   String DAY_OF_MONTH_LONG = "DDTC";
    
    
    /**
     * Used for short day string pattern( eg. Mar, Wed )
     */
    final static public   String DAY_OF_WEEK_ABBR = "Dy";
    
    
    /**
     * Used for numeric day pattern (e.g. "7")
     */
    final static public   String DAY_SINGLE_LETTER = "DS";
    
    
    /**
     * Used for hour portion of a time string pattern ( eg. 11 PM i.e uses AM or PM )
     */
    final static public   String HOUR = "HH"; 

    /**
     * Used for hour portion of a time string pattern in 24 hour format ( eg. 23,00 )
     */
    final static public   String HOUR24 = "HH24"; 
    
    
    /**
     * Used for hour and minuet portion of a time string pattern ( eg. 11:02 PM  i.e uses AM or PM )
     */
    final static public   String HOUR_MINUTE = "HH:MI"; 
    
    /**
     * Used for hour and minuet portion of a time string pattern in 24 hour format( eg. 23:00 )
     */
    final static public   String HOUR24_MINUTE = "HH24:MI"; 
    
     
    /**
     * Used for hour minuet and second portion of a time string pattern ( eg. 11:22:38
     * i.e uses AM or PM  )
     */
    final static public   String HOUR_MINUTE_SECOND = "HH:MI:SS"; 
    
    
    /**
     * Used for hour minuet and second in time string pattern in 24 hour format( eg. 23:22:38 )
     */
    final static public   String HOUR24_MINUTE_SECOND = "HH24:MI:SS"; 
      
    
    /**
     * Required for the method getLegendTextComponents and setLegendTextComponents
     */
    final static int TEXT_COMPONENTS_ALL = -1;	 				// include all components in the legend text
    /**
     * TEXT_COMPONENTS_NONE is 0 and TEXT_COMPONENTS_ALL is -1.
     */
    final static int TEXT_COMPONENTS_NONE= 0;  					// include none of the components 
    
	/**
	 * The AL values are single choices from 0 to 2.
	 */
	public static final  int AL_NEVER = 0;						//  Never enable ellipsis for labels.
    public static final  int AL_AS_NEEDED = 1;					//  Enable ellipsis when labels are clipped or truncated.
    /**
     * Ellipsis is enabled for labels in every case.
     */
    public static final  int AL_ALWAYS = 2;	
    
	/**
	 * These are single choices from 0 to 3, not bit flags. SE_PATTERN is 3, which would read as
	 * GRADIENT | AUTO_GRADIENT if the values were ORed.
	 */
	public static final  int  SE_NONE = 0;						// None of the style element is on.
	public static final  int  SE_GRADIENT = 1;					// The 'blended' option style element is ON.
	public static final  int  SE_AUTO_GRADIENT = 2;				// If the series style does not have pattern element ON, this 
																// option is turned out. 
	public static final  int  SE_PATTERN = 3;					// The 'pattern' option style element is ON.
	
	
	/**
	 * DMT values 0 to 2 each select one UI style. They are not combined.
	 */
	@Concealed
	final static int  DMT_DEFAULT  = 0;    //use default ui style
	@Concealed
	final static int  DMT_EXCEL = 1;		//use excel sparkchart ui style
	@Concealed
	final static int  DMT_DESKTOP = 2; 	   //use desktop ui style not in sparkchart mode
	
	final static   int HS_OFF = 0;	// Horizontal scrollbar turned off.
	final static   int HS_RESCALE = 1; //  Rescale scrollbar and data as the data set changes.
	final static   int HS_NO_RESCALE= 2;	// Do not rescale scrollbar when data set changes.
	/**
	 * HS_MAX equals the highest valid value (HS_NO_RESCALE, 2). Adding a scrollbar mode means
	 * raising this bound.
	 */
	@Concealed
	final static   int HS_MAX = 2;
	
	/**
	 * The MTT values are bit flags: values 1, cumulative 2, percent 4, text 8. The combined
	 * constants below are ORs of these flags.
	 */
	public static final int MTT_NONE = 0; 
	public static final int MTT_VALUES = 1;
	public static final int MTT_CUM_VAL = 2;
	public static final int MTT_PERCENT_VAL = 4;
	public static final int MTT_TEXT = 8;
	
	/**
	 * 5 = MTT_PERCENT_VAL | MTT_VALUES = 4 | 1.
	 */
	public static final int MTT_PERCENT_VAL_VALUES = 5;
	/**
	 * 12 = MTT_PERCENT_VAL | MTT_TEXT = 4 | 8.
	 */
	public static final int MTT_PERCENT_VAL_TEXT = 12;
	/**
	 * 13 = 4 | 1 | 8, meaning percent, values and text together.
	 */
	public static final int MTT_PERCENT_VAL_VALUES_TEXT = 13;
	/**
	 * 9 = MTT_VALUES | MTT_TEXT = 1 | 8. MTT_CUM_VAL (2) is not part of any preset combination.
	 */
	public static final int MTT_VALUES_TEXT = 9;
	
	/**
	 * Tooltip label types run from 0 to 2.
	 */
	final static int TLT_NONE = 0;
	final static int TLT_MEMBER = 1;
	final static int TLT_DIM_MEMBER = 2;
	
	
	public static final int RB_NONE = 0; 	// Do not show reference band
	public static final int RB_HIGHLIGHT = 1;	// Shade the reference band as appropriate
	public static final int RB_DIM = 2;      // Apply pre-determined style to data points outside of the shading.
	
	/**
	 * RB_MAX (3) is one past the last valid value, RB_DIM (2). This differs from HS_MAX, which
	 * equals its highest value.
	 */
	@Concealed
	public static final int RB_MAX = 3;
	
	/**
	 * The valid values are 0, 1, 2, 4 and 5.
	 */
	public static final int SP_NEVER = 0;	// Never show scrollbar
	public static final int SP_AS_NEEDED = 1;	// Show scrollbar if needed
	public static final int SP_ALWAYS = 2;	// Always show scrollbar
	public static final int SP_RESERVED = 3;		// Reserved for future use, no longer a vaild value - instead two new ones, values 4 and 5
	public static final int SP_ALWAYS_BP_NEVER = 4;  // Always show Scrollbar but Blueprint for Scrollbar is never shown.
	public static final int SP_HIDDEN = 5;			// Always show Scrollbar, but no CSSs or Blueprints will be shown.
   
	/**
	 * Show 0 on only XAXIS.
	 */
	public static final int ZD_XAXIS_ONLY = 1;
	
	/**
	 * Show 0 on only YAXIS
	 */
	public static final int ZD_YAXIS_ONLY = 2;
	  
	/**
	 * Show 0 on any axance.
	 */
	public static final int ZD_BOTH_AXES = 0;
	
    /**
     * Limit for markers in a chart with grouping dimension.
     */
	public static final   int GROUPANDSERIESLIMIT = 10000; // limit the group and series
	/**
	 * Limit for rendering of number of tooltip, highlight, Geometry Details, Tooltip Details, etc.
	 * as they are tied to each/group of object and rendering meta data associated with it is cached
	 * at runtime.
	 */
    public static final int SERIESOBJECTCOUNTLIMIT = 128;
    /**
	 * Limit for rendering of number of objects in a group
	 */
    public static final int THRESHOLDOBJECTCOUNTLIMIT = 128;

    
    //Alogrithm used for multiseries bars coloring.
    //Colors are assigned to each bar based on Series name.
    public static final int COLOR_BY_SERIES = 1;
    //Colors are assigned to each bar based on Group name. 
    public static final int COLOR_BY_GROUP = 2;
    
    /**
     * Value for SvgMode property: basic graph mode<br>The XML will not include tooltips, URL drill or SVG/CSS/Text Metadata
     */
    @Concealed
    public final static int SVG_MODE_NO_HEADER = 0;
    
    /**
     * Value for SvgMode property: basic graph mode
     * In this mode a plain SVG is produced with basic tooltips - an onmover tooltip with the text and value of the object
     * This has a lower memory/smaller size output compared to TOOLTIPS mode
     */
    public final static int SVG_MODE_BASIC = 1;
    
    /**
     * Value for SvgMode property: tooltip mode
     * In this mode a full output is produced with the enhanced tooltips supported by DataDirect Webgraph. 
     * In addition this mode includes the Shape and Font Metadata as well enabling animations
     */
    @Concealed
    public final static int SVG_MODE_TOOLTIPS = 2;
    
    /**
     * Value for SvgMode property: drilling mode
     * When this mode is turned on the SVG will have drill attributes on objects - such as a
     * Data Marker Object would have the context that identifies the member.
     */
    @Concealed
    public final static int SVG_MODE_DRILLING = 4;
    
    /**
     * Value for SvgMode property: data zooming mode
     * When this mode is turned on the SVG will have enabled data zoom for x-axis.
     */
    @Concealed
    public final static int SVG_MODE_DATA_ZOOMING = 8;
    
    /**
     * Value for SvgMode property: SVG shape attributes mode
     * When this mode is turned on the SVG will have each graph's shape attribute in the tag of the objects
     * For example: <rect style="" role=""></rect>
     */
    @Concealed
    public final static int SVG_MODE_SHAPE_ATTRIBUTES = 16;
    
    /**
     * Value for SvgMode property: font embedding mode
     * When this mode is turned on the SVG will have the entire set of font data embedded into it.
     */
    @Concealed
    public final static int SVG_MODE_FONT_EMBEDDING = 32;
    
    /**
     * Value for SvgMode property: data scrolling mode
     * When this mode is turned on the SVG will have enabled data scroll for x-axis.
     */
    @Concealed
    public final static int SVG_MODE_DATA_SCROLLING = 64;
    
    /**
     * Value for SvgMode property: time axis event mode
     * When this mode is turned on the SVG will have enabled snap button and some data grip functionalities
     * which will help in firing the zoomEnd event on mouse double click.
     */
    @Concealed
    public final static int SVG_MODE_TIME_AXIS_EVENT = 128;

    /**
     * Value for SvgMode property: metadata mode
     * Svg metadata contains a couple of groups including chart information, formating data and layout information.
     * Each group contains multiple blueprint objects and will consume some additional output stream and CPU resources.
     * When this mode is turned on the SVG will include all metadata information.
     */
    @Concealed
    public final static int SVG_MODE_METADATA = 256;

    /**
     * Value for SvgMode property: Turn on all modes
     */
    public final static int SVG_MODE_FULL = -1;
    
    /**
     * The MA values shown are 0, 1 and 5. Values 2 to 4 are not assigned here.
     */
    @Concealed
    public final static int MA_NONE = 0;
    @Concealed
    public final static int MA_SELECT = 1;
    @Concealed
    public final static int MA_SCROLL_ZOOM = 5;    
    /**
     * The property modes run from 0 to 4. TEMP_PROPERTIES_MODE (4) comes after ALL_PROPERTIES_MODE
     * (3), so ALL is not the upper bound.
     */
    @Concealed
    final static int USER_PROPERTIES_MODE = 0;
    @Concealed
    final static int STYLE_PROPERTIES_MODE = 1;
    @Concealed
    final static int CSS_PROPERTIES_MODE = 2;
    @Concealed
    final static int ALL_PROPERTIES_MODE = 3;
    @Concealed
    final static int TEMP_PROPERTIES_MODE = 4;
    /**
     * Time range modes run from 0 (off) to 3.
     */
    public final static int TRM_OFF = 0;
    public final static int TRM_RELATIVE_LAST = 1;
    public final static int TRM_RELATIVE_FIRST = 2;
    public final static int TRM_EXPLICIT = 3;
    
    /**
     * Time Axis Types
     * TAT_DEFAULT applies same rules as other automatic
     * axis for mixed frequency.
     */
    public final static int TAT_OFF = 0;
    /**
     * The TAT values run from 0 (off) to 6. Each strict variant (4 to 6) follows the three
     * non-strict automatic types (1 to 3).
     */
    public final static int TAT_DEFAULT = 1;
    
    /**
     * This Automatic X-Axis will only display in Irregular time mode
     */
    public final static int TAT_IRREGULAR = 2;

    /**
     * This Automatic X-Axis will only display with MonthLike characteristics
     */
    public final static int TAT_MIXED_FREQUENCY = 3;
    
    /**
     * Digs default time time displays down through year, month, day,
     * etc. to the point where the code can make a decision about
     * irregular time. Also, this will not switch to month/quarter as
     * in the case with TAT_MIXED_FREQUENCY.
     */
    public final static int TAT_DEFAULT_STRICT = 4; 

    /**
     * Similar to TAT_IRREGULAR except differences with data series are
     * taken into account
     */
    public final static int TAT_IRREGULAR_STRICT = 5; 
    
    /**
     * In this mode the axis strictly looks to display the data with MonthLike
     * characteristics.  It will switch to Quarter mode, if appropriate.
     */
    public final static int TAT_MIXED_FREQUENCY_STRICT = 6; 
    
	/*
	 * TAT_MIXED_FREQUENCY_STRICT,TAT_DEFAULT_STRICT, and TAT_IRREGULAR_STRICT are
	 * variations to the contraints imposed in TAT_DEFAULT, TAT_IRREGULAR, and 
	 * TAT_MIXED_FREQUENCY,respectively. In the vein that automatic X-Axis types set the
	 * tick intervals and the scope of the axis minimum and maximom, exact mappings of 
	 * member types to the axis level values is of import. The difference between strict 
	 * and non-strict is whether the exact mappings are seen as a contaraint or as a hint 
	 * to the axis. That is, in the non-strict version, a hint is given and other alternatives 
	 * (user and/or aggregate cubes) are figured into the resolution of correct behaviour. In 
	 * the case of the strict versions, the code attempts only to resolve those issues within
	 * the axis constraints alone. If a counterexample occurs to contradict some part of a
	 * constraint, then expected behaviour is degraded for the sake of the constraint set and
	 * execution is still attempted. The specific contraints are explained below.
	 * 
	 * For TAT_DEFAULT_STRICT, the constraint is based on the exact values provided in the
	 * datasets.
	 * TAT_IRREGULAR_STRICT is the same in concept to the non-strict version, but it only
	 * considers the datasets with respect to the inference made by the logic.
	 * TAT_MIXED_FREQUENCY_STRICT gives precedence to months over quarters except in the cases 
	 * where months are shared with the reference frame members or if the datasets onlyis
	 * expressed with quarter values. If the mapping falls in line with the exact mappings of
	 * the datasets, then so be it. If not, it attempts to satisfy the constraints laid down
	 * by the reference frame and datasets.
	 */
	
    //Possible rotation modes
    final static int HONOR_PROPERTIES = 1;
    /**
     * Rotation modes start at 1. No mode is defined as 0.
     */
    final static int RESET_PROPERTIES = 2;
	
	/*
	 * Legend labels can be modified as required, independent
	 * of Datplot, using the following:
	 * TOKEN_NEW_LINE
	 * TOKEN_SERIES_LABEL
	 * TOKEN_GROUP_LABEL
	 * <S, G, L>, where S indicates Series,
	 * G indicates group and L indicates literal
	 * <RE>TOKEN</RE>, where RE is format summary value
	 * using which the token value will be formatted.
	 * <RV>TOKEN</RV>, where RV is value to be used to 
	 * scale the token value before formatting and displaying
	 * 
	 * In addition following constants are available for
	 * use.
	 */
	final static   String TOKEN_NEW_LINE                  = "NEW_LINE";
	/**
	 * Each token string is the text to put inside a label pattern. The text must match exactly
	 * when written into that pattern.
	 */
	final static   String TOKEN_SERIES_LABEL              = "SERIES_LABEL";
	final static   String TOKEN_GROUP_LABEL               = "GROUP_LABEL";
	final static   String TOKEN_X_VALUE                   = "X_VALUE";
	final static   String TOKEN_Y_VALUE                   = "Y_VALUE";
	final static   String TOKEN_Z_VALUE                   = "Z_VALUE";
	/**
	 * The token text differs from the field name ("PIE_VALUE", not "PIE_SLICE_VALUE"). The string
	 * is what appears in a label pattern.
	 */
	final static   String TOKEN_PIE_SLICE_VALUE           = "PIE_VALUE";
	/**
	 * The token text is "PIE_PERCENT".
	 */
	final static   String TOKEN_PIE_PERCENTAGE_VALUE      = "PIE_PERCENT";
	final static   String TOKEN_ACTUAL_VALUE              = "ACTUAL_VALUE";
	final static   String TOKEN_TARGET_VALUE              = "TARGET_VALUE";
	final static   String TOKEN_HIGH_VALUE                = "HIGH_VALUE";
	final static   String TOKEN_LOW_VALUE                 = "LOW_VALUE";
	final static   String TOKEN_CLOSE_VALUE               = "CLOSE_VALUE";
	final static   String TOKEN_OPEN_VALUE                = "OPEN_VALUE";
	final static   String TOKEN_VOLUME_VALUE              = "VOLUME_VALUE";
	/**
	 * The token texts here are shortened to "CUM_VALUE" and "CUM_PERCENT".
	 */
	final static   String TOKEN_CUMULATIVE_STACKED_VALUE  = "CUM_VALUE";
	final static   String TOKEN_CUMULATIVE_PERCENTAGE_VALUE= "CUM_PERCENT";
	final static   String TOKEN_MIN_VALUE                 = "MIN_VALUE";
	final static   String TOKEN_TEN_VALUE                 = "TEN_VALUE";
	final static   String TOKEN_Q1_VALUE                  = "Q1_VALUE";
	final static   String TOKEN_MEDIAN_VALUE              = "MEDIAN_VALUE";
	final static   String TOKEN_Q3_VALUE                  = "Q3_VALUE";
	final static   String TOKEN_NINETY_VALUE              = "NINETY_VALUE";
	final static   String TOKEN_MAX_VALUE                 = "MAX_VALUE";
	

	/**
	 * CL values are bit flags (0x1, 0x2, 0x4), so they can be combined. CL_NONE is 0, which sets
	 * no bits.
	 */
	public final static int CL_NONE =  0;      //Do not clip labels/titles
	public final static int CL_TITLES_SIDEBYSIDE =  0x1;  //display titles side by side
	public final static int CL_TITLE_SEPARATOR =  0x2;  //display titles side by side with separator
	/**
	 * The 0x4 bit is independent of the two title bits, so it can be set together with either of
	 * them.
	 */
	public final static int CL_AUTO_GRADIENT =  0x4;

	public final static int ZS_LIVE_SCROLL=0;    /*Actual scroll */
	public final static int ZS_DELAYED_SCROLL =1;	    /*Delayed scroll */ 
	
	/**
	 * The zoom and scroll events use one-letter strings, separate from the int modes
	 * ZS_LIVE_SCROLL and ZS_DELAYED_SCROLL.
	 */
	public final static String ZS_LIVE_SCROLL_EVENT="s";		//zoom/scroll live event same as ZS_LIVE_SCROLL
	/**
	 * "r" must stay distinct from "s" so the two live events can be told apart.
	 */
	public final static String ZS_LIVE_RESIZE_EVENT="r";		// zoom/resize live event


	/**
	 * The original labels remain unchanged even if there is not enough space to display them.
	 */
	final static public int LS_NONE = 0;
	/**
	 * The labels are optimally adjusted to fit into the available space.
	 */
	final static public int LS_AUTO= 1;
	
	/*
	 * Possible values for OFFSCREEN_ALLOC_BEST_PERF. Default is ALWAYS.
	 */
	public final static int BP_ALWAYS = 0;
	/**
	 * The default, BP_ALWAYS, is 0.
	 */
	public final static int BP_NEVER = 1;
	
	//Possible values for ACCESSIBILITY_MODE
	public final static int ADA_OFF = 0;
	/**
	 * Accessibility is off at 0.
	 */
	public final static int ADA_ACCESSIBILITY = 1;
	
	/**
	 * Step type of the minor grid.
	 */ 
	static public enum MinorGridStepType  {
	//!!!these constants must be in the same order as
	//	the Enum of this name in the stylesheets project!!!
		  AUTO, ABSOLUTE, RELATIVE;

			/**
			 * Returns the first constant, in declaration order, that the argument matches as a
			 * whole. Because String.matches is used, theString is read as a regular expression
			 * against each name. If nothing matches, the result is AUTO. A null argument throws
			 * NullPointerException.
			 */
			public static MinorGridStepType getType(final String theString) {
		        for (final MinorGridStepType theType : MinorGridStepType.values()) {
		            if (theType.toString().matches(theString)) {
		                return theType;
		            }
		        }
				return AUTO;
			}

	};
	
	/**
	 * Positions for an annotation. convertStringToEnum below reads exactly the constant names.
	 */
	static public enum AnnotationPosition  {
			//!!!these constants must be in the same order as
			//	the Enum of this name in the stylesheets project!!!
		DATA_VALUE, ABSOLUTE, PERCENTAGE;
		
	        public static AnnotationPosition convertStringToEnum(String type) 
	        {
	            // The comparison is exact and case-sensitive, and a null type throws
	            // NullPointerException. Unknown text falls back to DATA_VALUE, the same value the
	            // first test returns.
	            if (type.equals(DATA_VALUE.toString())) 
	            {
	                return DATA_VALUE;
	            }
	            
	            if (type.equals(ABSOLUTE.toString()))
	            {
	                return ABSOLUTE;
	            }
	            
	            if (type.equals(PERCENTAGE.toString()))
	            {
	                return PERCENTAGE;
	            }
	            
	            return DATA_VALUE;
	        }

	};

	static public enum AnnotationLocation  {
		//!!!these constants must be in the same order as
		//	the Enum of this name in the stylesheets project!!!
		FRONT, BACK;
		
	    /**
	     * Unknown text gives FRONT, and a null type throws NullPointerException.
	     */
	    public static AnnotationLocation convertStringToEnum(String type) 
	    {
	        if (type.equals(FRONT.toString())) 
	        {
	            return FRONT;
	        }
	        
	        if (type.equals(BACK.toString()))
	        {
	            return BACK;
	        }
	        
	        return FRONT;
	    }
	};


	/**Parts: This is the enumerated type for the type of the scatter's line
	 */
	static public enum ScatterLineType {
		//!!!these constants must be in the same order as
		//	the Enum of this name in the stylesheets project!!!
		NONE, LINE, ARROW;

		/**
		 * Only LINE and ARROW are tested. Any other text, including "NONE" or an empty string,
		 * gives NONE. A null type throws NullPointerException.
		 */
		public static ScatterLineType convertStringToEnum(String type) {
			if (type.equals(LINE.toString())) {
				return LINE;
			}

			if (type.equals(ARROW.toString())) {
				return ARROW;
			}

			return NONE;
		}
	};

	/**Parts: This is the enumerated type for the bubble marker sizing algorithm
	 */
	static public enum BubbleMarkerSizing {
		RELATIVE, PIXELS, VIRTUAL;

		/**
		 * Only PIXELS and VIRTUAL are tested. All other text gives RELATIVE. A null type throws
		 * NullPointerException.
		 */
		public static BubbleMarkerSizing convertStringToEnum(String type) {
			if (type.equals(PIXELS.toString())) {
				return PIXELS;
			}

			if (type.equals(VIRTUAL.toString())) {
				return VIRTUAL;
			}

			return RELATIVE;
		}
	};

	/**Parts: This is the enumerated type for the form factor of a graph
	* This indicates rendert as a sparkline
	 */
	static public enum FormFactor
	{
		AUTO, SPARKCHART;

		/**
		 * Only SPARKCHART is recognised. Every other string gives AUTO. A null type throws
		 * NullPointerException.
		 */
		public static FormFactor convertStringToEnum(String type)
		{
			if (type.equals(SPARKCHART.toString())) {
				return SPARKCHART;
			}

			return AUTO;
		}
	};

	/**Parts: This is the enumerated type for the enabling interactivity of the pie slices
	*	values can be bitwise or'ed
	*/
	static public enum InteractiveSliceBehavior {
		/**
		 * The values can be ORed, so the converters below work on EnumSets rather than single
		 * values.
		 */
		NONE, EXPLODE, EXPLODE_ALL;

		/**
		 * The input is a list of names, and the result holds every constant whose name appears
		 * anywhere in it.
		 */
		public static EnumSet<InteractiveSliceBehavior> convertStringToEnumSet(String type) {
			EnumSet<InteractiveSliceBehavior> enumSet = EnumSet.noneOf(InteractiveSliceBehavior.class);

			if (type.contains(NONE.toString())) {
				enumSet.add(NONE);
			}

			// The match is by substring, so "EXPLODE_ALL" also contains "EXPLODE" and adds EXPLODE
			// as well as EXPLODE_ALL. Text holding none of the names gives an empty set. A null
			// argument throws NullPointerException.
			if (type.contains(EXPLODE.toString())) {
				enumSet.add(EXPLODE);
			}

			if (type.contains(EXPLODE_ALL.toString())) {
				enumSet.add(EXPLODE_ALL);
			}

			return enumSet;
		}
		
		/**
		 * This reads the lower-camel tag spellings ("none", "explode", "explodeAll"), not the
		 * upper-case constant names that convertStringToEnumSet reads.
		 */
		@Concealed
		public static EnumSet<InteractiveSliceBehavior> convertTagStringToEnumSet(String type) {
			EnumSet<InteractiveSliceBehavior> enumSet = EnumSet.noneOf(InteractiveSliceBehavior.class);

			if (type.contains("none")) {
				enumSet.add(NONE);
			}

			// The tag match is also a case-sensitive substring test, so "explodeAll" adds both
			// EXPLODE and EXPLODE_ALL.
			if (type.contains("explode")) {
				enumSet.add(EXPLODE);
			}

			if (type.contains("explodeAll")) {
				enumSet.add(EXPLODE_ALL);
			}

			return enumSet;
		}

		public static String convertEnumSetToString(EnumSet<InteractiveSliceBehavior> set) {
			// An empty set is written as "NONE", and reading "NONE" back gives a set holding NONE,
			// not an empty set.
			if (set.isEmpty()){
				return "NONE";
			} else {
				// Names are written in declaration order, each followed by one space, so {EXPLODE,
				// EXPLODE_ALL} becomes "EXPLODE EXPLODE_ALL ". The trailing space does not affect
				// the contains-based reader.
				StringBuilder sb = new StringBuilder();
				
				if (set.contains(NONE)) {
					sb.append(NONE.toString()).append(" ");
				}
				
				if (set.contains(EXPLODE)) {
					sb.append(EXPLODE.toString()).append(" ");
				}
				
				if (set.contains(EXPLODE_ALL)) {
					sb.append(EXPLODE_ALL.toString()).append(" ");
				}
				
				return sb.toString();
			}
		}
	}

	/**
	 * Superseded by InteractiveSliceBehavior. Its set converters follow the same substring and
	 * "NONE" rules.
	 */
	@Deprecated
	static public enum InteractivityBehavior {
		AUTO, PIE_SLICE_EXPLODE; 
		
		@Deprecated
		public static EnumSet<InteractivityBehavior> convertStringToEnumSet(String type) {
			EnumSet<InteractivityBehavior> enumSet = EnumSet.noneOf(InteractivityBehavior.class);
			
			if(type.contains(AUTO.toString())){
				enumSet.add(AUTO);
			}

			if(type.contains(PIE_SLICE_EXPLODE.toString())){
				enumSet.add(PIE_SLICE_EXPLODE);
			}

			return enumSet;
		}

		@Deprecated
		public static String convertEnumSetToString(EnumSet<InteractivityBehavior> set) {
			// An empty set is written as "NONE". No constant has that name, so
			// convertStringToEnumSet("NONE") returns an empty set again.
			if (set.isEmpty()){
				return "NONE";
			} else {
				StringBuilder sb = new StringBuilder();
				
				if (set.contains(AUTO)) {
					sb.append(AUTO.toString()).append(" ");
				}
				
				if (set.contains(PIE_SLICE_EXPLODE)) {
					sb.append(PIE_SLICE_EXPLODE.toString()).append(" ");
				}
				return sb.toString();
			}
		}

	}

	/**
	* The markers-related enum constants
	*/
	static public enum Markers {
		/**
		 * Marker choices are held as an EnumSet, so several can be set together, for example HIGH
		 * and LOW.
		 */
		NONE, AUTO, HIGH, LOW, FIRST, LAST; 
		
		/**
		 * Each name is matched by substring, and no constant name is contained in another, so each
		 * name can only add its own constant. Any separator works, for example "HIGH LOW" or
		 * "HIGH,LOW". A null argument throws NullPointerException.
		 */
		public static EnumSet<Markers> convertStringToEnumSet(String type) {
			EnumSet<Markers> enumSet = EnumSet.noneOf(Markers.class);
			
			if(type.contains(NONE.toString())){
				enumSet.add(NONE);
			}
			if(type.contains(AUTO.toString())){
				enumSet.add(AUTO);
			}
			if(type.contains(HIGH.toString())){
				enumSet.add(HIGH);
			}
			if(type.contains(LOW.toString())){
				enumSet.add(LOW);
			}
			if(type.contains(FIRST.toString())){
				enumSet.add(FIRST);
			}
			if(type.contains(LAST.toString())){
				enumSet.add(LAST);
			}
			return enumSet;
		}

		public static String convertEnumSetToString(EnumSet<Markers> set) {
			// An empty set is written as "NONE". convertStringToEnumSet turns that back into
			// {NONE}, not into an empty set.
			if (set.isEmpty()){
				return "NONE";
			} else {
				// The output order is AUTO, NONE, HIGH, LOW, FIRST, LAST, which differs from
				// declaration order (NONE comes first there). For example, {NONE, AUTO} becomes
				// "AUTO NONE ".
				StringBuilder sb = new StringBuilder();
				if(set.contains(AUTO)){
					sb.append(AUTO.toString()).append(" ");
				}
				if(set.contains(NONE)){
					sb.append(NONE.toString()).append(" ");
				}
				if(set.contains(HIGH)){
					sb.append(HIGH.toString()).append(" ");
				}
				if(set.contains(LOW)){
					sb.append(LOW.toString()).append(" ");
				}
				if(set.contains(FIRST)){
					sb.append(FIRST.toString()).append(" ");
				}
				if(set.contains(LAST)){
					sb.append(LAST.toString()).append(" ");
				}
				return sb.toString();
			}
		}
	}

	/**
	* The axis-related enum constant
	*/
	static public enum AxisScaledFromBaseline {
		/**
		 * This enum has no string converter. Enum.valueOf needs the exact name and throws
		 * IllegalArgumentException on other text.
		 */
		ON, OFF;
	};
	
	
	/**
	 * The data selection mode for the graph
	 */
	static public enum DataSelection {
		/**
		 * The constant names are lower case, so the text must be lower case too: "single" matches,
		 * "SINGLE" does not.
		 */
		none, single, multiple;
		public static DataSelection convertStringToEnum(String mode) 
	    {
	        // Unknown text gives none, and a null mode throws NullPointerException.
	        if (mode.equals(none.toString())) 
	        {
	            return none;
	        }
	        
	        if (mode.equals(single.toString()))
	        {
	            return single;
	        }
	        
	        if (mode.equals(multiple.toString()))
	        {
	            return multiple;
	        }
	        
	        return none;
	    }	
	};
	
	/**
	 * Legend position hint
	 */
    static public enum LegendAreaPositionHint {
		 
		 /*!
		*	Try to position legend so that it is centered based on the available graph area
		*/
		 ALIGN_TO_CENTER,
		/*
		*	Try to position the legend to either the top or bottom (based on position) so there
		*	is more graph area available.
		*/
		ALIGN_TO_EDGE;

	    /**
	     * Unknown text gives ALIGN_TO_EDGE, not the first constant. A null type throws
	     * NullPointerException.
	     */
	    public static LegendAreaPositionHint convertStringToEnum(String type) 
	    {
	        if (type.equals(ALIGN_TO_CENTER.toString())) 
	        {
	            return ALIGN_TO_CENTER;
	        }
	        
	        if (type.equals(ALIGN_TO_EDGE.toString()))
	        {
	            return ALIGN_TO_EDGE;
	        }
	        
	        return ALIGN_TO_EDGE;
	    }	
    };
    
    /**
	 * Legend item spacing
	 */
    static public enum LegendItemSpacing {
    	AUTO, SHRINK_TO_FIT;

    	/**
    	 * Only SHRINK_TO_FIT is tested. Every other string gives AUTO. A null type throws
    	 * NullPointerException.
    	 */
    	public static LegendItemSpacing convertStringToEnum(String type){
    		if (type.equals(SHRINK_TO_FIT.toString())){
    			return SHRINK_TO_FIT;
    		}
    		
    		return AUTO;
    	}
    };
    
    /**
     * Three-state switch. AUTO is the fallback for unrecognised text.
     */
    static public enum DataCursor {
    	ON, OFF, AUTO;
    	
    	/**
    	 * Unknown text gives AUTO, the same value as an explicit "AUTO". A null type throws
    	 * NullPointerException.
    	 */
    	public static DataCursor convertStringToEnum(String type){
    		if (type.equals(ON.toString())){
    			return ON;
    		}
    		if (type.equals(OFF.toString())){
    			return OFF;
    		}
    		if (type.equals(AUTO.toString())){
    			return AUTO;
    		}
    		
    		return AUTO;
    	}
    }
    
    static public enum DataCursorBehavior {
    	SNAP, SMOOTH, AUTO;
    	
    	/**
    	 * Unknown text gives AUTO. A null type throws NullPointerException.
    	 */
    	public static DataCursorBehavior convertStringToEnum(String type){
    		if (type.equals(SNAP.toString())){
    			return SNAP;
    		}
    		
    		if (type.equals(SMOOTH.toString())){
    			return SMOOTH;
    		}
    		
    		if (type.equals(AUTO.toString())){
    			return AUTO;
    		}
    		
    		return AUTO;
    	}
    }
    
    /**
     * Unlike DataCursor, this enum falls back to OFF.
     */
    static public enum MagnifyLens {
    	OFF, AUTO;
    	
    	/**
    	 * Unknown text gives OFF, not AUTO. A null type throws NullPointerException.
    	 */
    	public static MagnifyLens convertStringToEnum(String type){
    		if (type.equals(OFF.toString())){
    			return OFF;
    		}
    		
    		if (type.equals(AUTO.toString())){
    			return AUTO;
    		}
    		
    		return OFF;
    	}
    }}

/*
 * Tests GraphExtendedStyleManager.getMetadataStyle, which is called with data rule bundles, a UI
 * bundle, the graph, a metadata value, an initial style and an edge, layer and slice position. The
 * result is a copy of the initial style into which the data source's layer and member view styles
 * are merged, then the matching data rules, then the UI bundle. Styles are told apart only by font
 * size, set by style() and read by size(). graph() connects the in-memory source through a cube
 * data director and collects logged errors in m_logged.
 */
package oracle.dss.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.dss.dataView.ViewStyleHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.stub.InMemoryDataSource;

import org.junit.Test;

/**
 * Metadata styles of a graph over a data source with the page dimensions Geography (East, West,
 * North) and Time (2023, 2024); page slice 0 is East/2023, 2 West/2023, 4 North/2023, 5 North/2024.
 */
public class GraphExtendedStyleManagerTest
{
	private final List<String> m_logged = new ArrayList<String>();

	/**
	 * "Dialog" is a logical font that every JRE provides.
	 */
	private static ViewStyle style(int size)
	{
		ViewStyle style = new ViewStyle();
		style.setFont(new Font("Dialog", Font.PLAIN, size));
		return style;
	}

	private static int size(ViewStyle style)
	{
		return style.getFont().getSize();
	}

	/**
	 * A null source gives a graph without a data provider, which is used for the error path.
	 */
	private Graph graph(InMemoryDataSource source) throws Exception
	{
		Graph graph = new Graph();
		graph.getCommonGraph().addErrorHandler(new ErrorHandler()
		{
			public void log(String message, String className, String method)
			{
				m_logged.add(message);
			}
		});
		if (source != null)
		{
			graph.setDataDirector(source.createCubeDataDirector());
			// the data becomes available on the event thread
			SwingUtilities.invokeAndWait(() -> {});
		}
		return graph;
	}

	private static InMemoryDataSource source()
	{
		return new InMemoryDataSource(new String[] {"Geography", "Time"},
			new String[][] {{"East", "West", "North"}, {"2023", "2024"}});
	}

	/**
	 * getMetadataStyle takes its data bundles as a raw Vector.
	 */
	private static Vector bundles(RuleBundle... bundles)
	{
		Vector<RuleBundle> vector = new Vector<RuleBundle>();
		for (RuleBundle bundle : bundles)
			vector.add(bundle);
		return vector;
	}

	/**
	 * One rule that holds for every context, so its style applies whenever the rules run.
	 */
	private static RuleBundle always(int size)
	{
		RuleBundle bundle = new RuleBundle();
		bundle.addRule(context -> true, style(size));
		return bundle;
	}

	@Test
	public void layerThenMemberViewStyleIntoACopy() throws Exception
	{
		InMemoryDataSource source = source();
		// The handle's second argument is the run-rules value that the comments below refer to.
		source.setViewStyle("Geography", null, new ViewStyleHandle(style(20), -1));
		source.setViewStyle("Geography", "East", new ViewStyleHandle(style(30), 0));
		// West's handle has run-rules 0 but no style.
		source.setViewStyle("Geography", "West", new ViewStyleHandle(null, 0));
		source.setViewStyle("Geography", "North", new ViewStyleHandle(style(30), 1));
		CommonGraph graph = graph(source).getCommonGraph();
		// With its default metadata map, the source supports both layer and member view styles.
		assertTrue(graph.isLayerMetaViewStyleSupported() && graph.isMetadataViewStyleSupported());
		Vector rules = bundles(always(40));
		// Size 12 marks the initial style; the assertions check that it is never changed.
		ViewStyle init = style(12);

		// the member style is merged after the layer's, and its run-rules 0 stops the rules
		ViewStyle east = GraphExtendedStyleManager.getMetadataStyle(rules, null, graph, "East", init, 2, 0, 0);
		assertEquals(30, size(east));
		// The result is a new object, and init keeps size 12.
		assertNotSame(init, east);
		assertEquals(12, size(init));
		// a handle without a style still stops the rules: the layer style stays
		assertEquals(20, size(GraphExtendedStyleManager.getMetadataStyle(rules, null, graph, "West", init, 2, 0, 2)));
		// run-rules 1: the rules run after the view style
		assertEquals(40, size(GraphExtendedStyleManager.getMetadataStyle(rules, null, graph, "North", init, 2, 0, 4)));
		// Every position was in range, so nothing was logged.
		assertTrue(m_logged.isEmpty());

		// without "viewStyle" in the director's metadata map the member style is not asked for
		source.setSupportedMetadataMap(new MetadataMap("label", "value"));
		// A new graph is built on the changed source for the checks below.
		Graph plain = graph(source);
		assertEquals(false, plain.getCommonGraph().isMetadataViewStyleSupported());
		// With member styles unsupported, East's run-rules 0 handle is not read, so the
		// always-true rule applies and gives 40.
		assertEquals(40, size(GraphExtendedStyleManager.getMetadataStyle(rules, null, plain.getCommonGraph(), "East", init, 2, 0, 0)));
	}

	@Test
	public void rulesReadTheContextTheManagerBuilds() throws Exception
	{
		CommonGraph graph = graph(source()).getCommonGraph();
		RuleBundle bundle = new RuleBundle();
		// The rule holds only if the context carries the call's arguments: POSITION with edge 2,
		// layer 1 and slice 5, the value under STRING_VALUE, a layer QDR whose first dimension is
		// Time (layer 1), a member QDR for slice 5 (North and 2024) targeting Time, and
		// COMPONENT_TYPE 3.
		bundle.addRule(context -> {
			EdgeComponentInfo position = (EdgeComponentInfo) context.get("POSITION");
			QDR layer = (QDR) context.get("DIMENSIONQDR");
			QDR member = (QDR) context.get("QDR");
			return position.getEdge() == 2 && position.getDepth() == 1 && position.getIndex() == 5
				&& "2024".equals(context.get("STRING_VALUE"))
				&& "Time".equals(layer.getDimensions().nextElement())
				&& "North".equals(member.getDimMember("Geography")) && "2024".equals(member.getDimMember("Time"))
				&& "Time".equals(member.getTarget().getValue())
				&& Integer.valueOf(3).equals(context.get("COMPONENT_TYPE"));
		}, style(40));
		// These three rules show which value key the context sets for each type of value.
		bundle.addRule(context -> "2023".equals(context.get("STRING_VALUE")), style(50));
		bundle.addRule(context -> context.get("NUMBER_VALUE") != null, style(60));
		bundle.addRule(context -> context.get("DATE_VALUE") != null, style(70));
		ViewStyle init = style(12);

		// For "2024" at edge 2, layer 1, slice 5 the first rule holds, giving 40.
		assertEquals(40, size(GraphExtendedStyleManager.getMetadataStyle(bundles(bundle), null, graph, "2024", init, 2, 1, 5)));
		// An Integer value sets NUMBER_VALUE, so the third rule gives 60.
		assertEquals(60, size(GraphExtendedStyleManager.getMetadataStyle(bundles(bundle), null, graph, 5, init, 2, 1, 5)));
		// A Date value sets DATE_VALUE, so the fourth rule gives 70.
		assertEquals(70, size(GraphExtendedStyleManager.getMetadataStyle(bundles(bundle), null, graph, new Date(), init, 2, 1, 5)));
		// a rule that does not hold changes nothing, and a copy is returned
		ViewStyle none = GraphExtendedStyleManager.getMetadataStyle(bundles(bundle), null, graph, "2024", init, 1, 1, 5);
		// At edge 1 no rule holds, so the result keeps size 12 but is still a new copy.
		assertEquals(12, size(none));
		assertNotSame(init, none);
		// the UI bundle is applied last
		assertEquals(80, size(GraphExtendedStyleManager.getMetadataStyle(bundles(bundle), always(80), graph, "2024", init, 2, 1, 5)));
		// and alone when there are no data bundles
		assertEquals(80, size(GraphExtendedStyleManager.getMetadataStyle(null, always(80), graph, "x", init, 2, 1, 5)));
	}

	@Test
	public void outOfRangeAndUnresolvedAreLogged() throws Exception
	{
		CommonGraph graph = graph(source()).getCommonGraph();
		ViewStyle init = style(12);
		Vector rules = bundles(always(40));

		// Edge 5 is out of range; the errors are logged, but the rules still run and give 40.
		assertEquals(40, size(GraphExtendedStyleManager.getMetadataStyle(rules, null, graph, "x", init, 5, 0, 0)));
		assertEquals(40, size(GraphExtendedStyleManager.getMetadataStyle(rules, null, graph, "x", init, 2, 7, 0)));
		assertEquals(40, size(GraphExtendedStyleManager.getMetadataStyle(rules, null, graph, "x", init, 2, 0, 99)));
		// An out-of-range edge or layer logs two plain messages and then one for the layer QDR; an
		// out-of-range slice logs one message.
		assertEquals(List.of("edge out of range", "edge out of range", "edge out of range when getting layer QDR",
			"layer out of range", "layer out of range", "layer out of range when getting layer QDR",
			"slice out of range"), m_logged);

		m_logged.clear();
		// Without a data provider the call logs two messages and returns null.
		assertNull(GraphExtendedStyleManager.getMetadataStyle(rules, null, graph(null).getCommonGraph(), "x", null, 2, 0, 0));
		assertEquals(List.of("DataProvider is null", "Error in resolving rules"), m_logged);

		m_logged.clear();
		Vector foreign = new Vector();
		foreign.add("not a bundle");
		// A Vector element that is not a RuleBundle is logged as a class cast, and the call
		// returns null.
		assertNull(GraphExtendedStyleManager.getMetadataStyle(foreign, null, graph, "x", init, 2, 0, 0));
		assertEquals(List.of("Class cast exception of ResolutionService"), m_logged);
	}
}

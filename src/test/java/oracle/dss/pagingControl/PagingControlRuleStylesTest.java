/*
 * Tests that page items take their fonts from the rule bundles of a graph that serves as the
 * control's format provider. The first test sets the graph as the provider directly and restyles
 * on demand. It then checks that a plain Dataview provider falls back to the control's own view
 * style. The second test puts a graph over a one-dimension source and pages through its combo box,
 * checking that the font follows the current member and that nothing reaches the graph's error
 * handler.
 */
package oracle.dss.pagingControl;

import static oracle.dss.pagingControl.PagingControlTest.edt;
import static oracle.dss.pagingControl.PagingControlTest.flush;
import static oracle.dss.pagingControl.PagingControlTest.item;
import static oracle.dss.pagingControl.PagingControlTest.source;
import static org.junit.Assert.assertEquals;

import java.awt.Font;

import javax.swing.JComboBox;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.Graph;
import oracle.dss.pagingControl.PagingControlTest.Recorder;
import oracle.dss.rules.RuleBundle;
import oracle.dss.util.stub.InMemoryDataSource;

import org.junit.Test;

public class PagingControlRuleStylesTest
{
	@Test
	public void aGraphFormatProviderStylesPageItemsByItsRules() throws Exception
	{
		PagingControl pc = edt(() -> new PagingControl(source()));
		flush();
		edt(() -> {
			Graph graph = new Graph();
			RuleBundle bundle = new RuleBundle();
			// The rule matches only when the context's STRING_VALUE is "East", so item 0
			// (Geography, current East) should get the 30-point font and item 1 (Time, current
			// 2023) should not.
			bundle.addRule(context -> "East".equals(context.get("STRING_VALUE")), style(30));
			graph.getGraphStyleManager().getBundles().add(bundle);

			pc.setFormatProvider(graph);
			// Called after each provider change so the assertions below see styles computed from
			// that provider.
			pc.updatePageItemStyles();
			assertEquals(style(30).getFont(), item(pc, 0).getComponent(1).getFont());
			assertEquals(pc.getViewStyle().getFont(), item(pc, 1).getComponent(1).getFont());

			// another view as format provider: the control's own style
			pc.setFormatProvider(new Dataview());
			pc.updatePageItemStyles();
			assertEquals(pc.getViewStyle().getFont(), item(pc, 0).getComponent(1).getFont());
			return null;
		});
	}

	@Test
	public void aGraphOverASourceStylesItsPagingControlAsTheUserPages() throws Exception
	{
		Recorder errors = new Recorder();
		Graph graph = edt(() -> {
			Graph g = new Graph();
			g.getCommonGraph().addErrorHandler(errors);
			RuleBundle bundle = new RuleBundle();
			bundle.addRule(context -> "South".equals(context.get("STRING_VALUE")), style(30));
			g.getGraphStyleManager().getBundles().add(bundle);
			// The paging control is requested before the data source is set, so this test covers
			// that order.
			g.getPagingControl();
			g.setDataSource(new InMemoryDataSource(new String[] {"Geography"}, new String[][] {{"North", "South"}}));
			return g;
		});
		flush();
		// The graph's paging control holds the PagingControl itself as its first child.
		PagingControl pc = (PagingControl) graph.getPagingControl().getComponent(0);
		// Recorded while North, the first member, is current; the rule matches only South, so this
		// is the unstyled font.
		Font plain = edt(() -> item(pc, 0).getComponent(1).getFont());
		for (String member : new String[] {"South", "North"})
		{
			edt(() -> {
				((JComboBox<?>) item(pc, 0).getComponent(1)).setSelectedItem(member);
				return null;
			});
			flush();
			// South must get the rule's font, and going back to North must drop it again, so the
			// style follows each page change rather than sticking.
			assertEquals(member, "South".equals(member) ? style(30).getFont() : plain,
				edt(() -> item(pc, 0).getComponent(1).getFont()));
		}
		// "[]" is the text of an empty list, meaning no error or log message was recorded.
		assertEquals("[]", errors.messages.toString());
	}

	/**
	 * Each call builds a new ViewStyle, so the tests compare fonts through getFont rather than
	 * comparing the styles.
	 */
	private static ViewStyle style(int size)
	{
		ViewStyle style = new ViewStyle();
		style.setFont(new Font("Serif", Font.BOLD, size));
		return style;
	}
}

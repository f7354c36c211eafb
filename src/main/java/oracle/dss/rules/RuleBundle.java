package oracle.dss.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import oracle.dss.dataView.managers.ViewStyle;

/**
 * An ordered list of rules. Each rule is a condition on a RuleContext and the style that is merged
 * when the condition holds.
 */
public class RuleBundle
{
	private final List<Predicate<RuleContext>> m_conditions = new ArrayList<Predicate<RuleContext>>();
	private final List<ViewStyle> m_styles = new ArrayList<ViewStyle>();

	public void addRule(Predicate<RuleContext> condition, ViewStyle style)
	{
		m_conditions.add(condition);
		m_styles.add(style);
	}

	/**
	 * Merges, in order, the style of every rule that holds for the context into the given style.
	 */
	void apply(RuleContext context, ViewStyle style)
	{
		for (int i = 0; i < m_conditions.size(); i++)
		{
			if (m_conditions.get(i).test(context))
			{
				style.merge(m_styles.get(i));
			}
		}
	}
}

package oracle.dss.rules;

import java.util.Vector;

import oracle.dss.dataView.managers.ViewStyle;

/**
 * Resolves rule bundles for a context: the styles of the rules that hold are merged, in order,
 * into a copy of the initial style.
 */
public final class ResolutionService
{
	private ResolutionService()
	{
	}

	/**
	 * Resolves every bundle of the vector in order; null elements are skipped.
	 * @return A copy of the initial style with the firing rules merged, or null when the initial
	 *         style is null.
	 * @throws ClassCastException when the initial style or an element is of another type.
	 */
	public static Object resolveRules(RuleContext context, Object initial, Vector bundles)
	{
		if (initial == null)
		{
			return null;
		}
		ViewStyle style = (ViewStyle) ((ViewStyle) initial).clone();
		for (Object bundle : bundles)
		{
			if (bundle != null)
			{
				((RuleBundle) bundle).apply(context, style);
			}
		}
		return style;
	}

	/**
	 * Resolves one bundle.
	 */
	public static Object resolveRules(RuleContext context, Object initial, RuleBundle bundle)
	{
		Vector<RuleBundle> bundles = new Vector<RuleBundle>();
		bundles.add(bundle);
		return resolveRules(context, initial, bundles);
	}
}

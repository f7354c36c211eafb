package oracle.dss.dataView.managers;

import java.io.Serializable;
import java.util.Hashtable;

import oracle.dss.rules.RuleBundle;

/**
 * Base of the rule-based style managers: it holds the user interface's rule bundle, when there is
 * one, and the context it is given.
 */
public class RuleManager implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The user interface's rules, resolved after the data's own; null when there are none.
	 */
	protected RuleBundle m_uiBundle = null;

	protected Hashtable m_context = null;

	/**
	 * @param context Named objects for rule resolution (for example "xml_context"); may be null.
	 */
	public void setContext(Hashtable context)
	{
		m_context = context;
	}
}

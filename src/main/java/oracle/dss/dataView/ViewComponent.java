package oracle.dss.dataView;

import java.beans.BeanInfo;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.xml.ObjectNode;

/**
 * A part of a view that has its own style and saves its own state.
 */
public interface ViewComponent
{
	/**
	 * @return The component's ID within its view.
	 */
	int getID();

	String getComponentName();

	BeanInfo getBeanInfo();

	ViewStyle getViewStyle();

	void setViewStyle(ViewStyle viewStyle);

	/**
	 * @param allProperties True for every property, false for those that differ from the default.
	 */
	ObjectNode getObjectNode(boolean allProperties);

	/**
	 * Applies a saved state.
	 * @param reset The reset level applied first (0 = none).
	 */
	void setObjectNode(ObjectNode node, String version, int reset);
}

package oracle.dss.util.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A named object of a saved state: its properties (name and value) and its child objects, in the
 * order they were added. toString writes it as XML: the node is an element, its properties are
 * the element's attributes and its children are nested elements.
 */
public class ObjectNode
{
	private final String m_name;
	private final LinkedHashMap<String, PropertyNode> m_properties = new LinkedHashMap<String, PropertyNode>();
	private final List<ObjectNode> m_children = new ArrayList<ObjectNode>();

	public ObjectNode(String name)
	{
		m_name = name;
	}

	public void addProperty(String name, String value)
	{
		m_properties.put(name, new PropertyNode(name, value));
	}

	public void addProperty(String name, boolean value)
	{
		addProperty(name, String.valueOf(value));
	}

	/**
	 * Adds a child object.
	 */
	public void addProperty(ObjectNode child)
	{
		m_children.add(child);
	}

	/**
	 * @return The property of that name, or null.
	 */
	public PropertyNode getProperty(String name)
	{
		return m_properties.get(name);
	}

	/**
	 * @param name The child's name.
	 * @param childrenOnly Every caller looks among this node's children only (true).
	 * @return The first child object of that name, or null.
	 */
	public ObjectNode getPropertyValueAsObjectNode(String name, boolean childrenOnly)
	{
		for (ObjectNode child : m_children)
		{
			if (child.m_name.equals(name))
				return child;
		}
		return null;
	}

	/**
	 * @return The node as an XML element, without an XML declaration.
	 */
	public String toString()
	{
		StringBuilder xml = new StringBuilder("<").append(m_name);
		for (PropertyNode property : m_properties.values())
		{
			xml.append(' ').append(property.getName()).append("=\"").append(escape(property.getValueAsString())).append('"');
		}
		if (m_children.isEmpty())
			return xml.append("/>").toString();
		xml.append('>');
		for (ObjectNode child : m_children)
		{
			xml.append(child);
		}
		return xml.append("</").append(m_name).append('>').toString();
	}

	private static String escape(String value)
	{
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}

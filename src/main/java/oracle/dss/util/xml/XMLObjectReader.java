package oracle.dss.util.xml;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an ObjectNode tree from XML in the form that ObjectNode.toString writes: each element
 * becomes a node, its attributes the node's properties and its child elements the node's
 * children. Text is ignored. The input is parsed by readObjectNode, with the JDK's SAX parser.
 */
public class XMLObjectReader implements Closeable
{
	private final InputSource m_source;
	private final InputStream m_stream;
	private boolean m_validating = false;
	private String m_dtdResource = null;

	public XMLObjectReader(String xml)
	{
		m_source = new InputSource(new StringReader(xml));
		m_stream = null;
	}

	public XMLObjectReader(InputStream stream)
	{
		m_source = new InputSource(stream);
		m_stream = stream;
	}

	/**
	 * @param validating True to validate the input against its DTD while reading.
	 */
	public void setValidationMode(boolean validating)
	{
		m_validating = validating;
	}

	/**
	 * Names the classpath resource that holds the DTD of the input's root element.
	 * @throws BIParseException When the resource does not exist.
	 */
	public void setDTD(String resource, String rootName) throws BIParseException
	{
		if (XMLObjectReader.class.getResource(resource) == null)
			throw new BIParseException("no DTD " + resource + " for " + rootName, -1, null);
		m_dtdResource = resource;
	}

	/**
	 * Parses the input.
	 * @return The node of the root element.
	 * @throws BIParseException When the input is not well formed (or, validating, not valid).
	 * @throws BISAXException When the parser fails otherwise.
	 * @throws BIIOException When the input cannot be read.
	 */
	public ObjectNode readObjectNode() throws BIIOException, BISAXException, BIParseException
	{
		final Deque<ObjectNode> open = new ArrayDeque<ObjectNode>();
		final ObjectNode[] root = new ObjectNode[1];
		DefaultHandler handler = new DefaultHandler()
		{
			public void startElement(String uri, String localName, String qName, Attributes attributes)
			{
				ObjectNode node = new ObjectNode(qName);
				for (int i = 0; i < attributes.getLength(); i++)
				{
					node.addProperty(attributes.getQName(i), attributes.getValue(i));
				}
				if (open.isEmpty())
					root[0] = node;
				else
					open.peek().addProperty(node);
				open.push(node);
			}

			public void endElement(String uri, String localName, String qName)
			{
				open.pop();
			}

			public InputSource resolveEntity(String publicId, String systemId)
			{
				return (m_dtdResource != null) ? new InputSource(XMLObjectReader.class.getResourceAsStream(m_dtdResource)) : null;
			}

			public void error(SAXParseException e) throws SAXException
			{
				// reached only when validating
				throw e;
			}
		};
		try
		{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(m_validating);
			factory.newSAXParser().parse(m_source, handler);
		}
		catch (SAXParseException e)
		{
			throw new BIParseException(e.getMessage(), e.getLineNumber(), e);
		}
		catch (SAXException | ParserConfigurationException e)
		{
			throw new BISAXException(e.getMessage(), e);
		}
		catch (IOException e)
		{
			throw new BIIOException(e.getMessage(), e);
		}
		return root[0];
	}

	/**
	 * Closes the input stream the reader was given, if any.
	 */
	public void close() throws IOException
	{
		if (m_stream != null)
			m_stream.close();
	}
}

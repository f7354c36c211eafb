package oracle.dss.presutil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes an XML document element by element to a stream, one element a line, escaping attribute
 * values and text. Attributes go to the element started last, before any text or child.
 */
public class XMLWriter
{
    private PrintWriter m_out;
    private Deque<String> m_open = new ArrayDeque<String>();
    // true while the start tag of the innermost element is not yet closed by '>'
    private boolean m_inTag;
    // true while the innermost element holds only text so far
    private boolean m_inText;

    /**
     * @param encoding The encoding; null means UTF-8.
     */
    public XMLWriter(OutputStream out, String encoding)
    {
        Charset charset = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
        m_out = new PrintWriter(new OutputStreamWriter(out, charset));
        m_out.print("<?xml version=\"1.0\" encoding=\"" + charset.name() + "\"?>");
    }

    public void startElement(String name)
    {
        _closeTag();
        m_out.print('\n');
        _indent(m_open.size());
        m_out.print('<');
        m_out.print(name);
        m_open.push(name);
        m_inTag = true;
        m_inText = false;
    }

    public void attribute(String name, String value)
    {
        m_out.print(' ');
        m_out.print(name);
        m_out.print("=\"");
        m_out.print(_escape(value));
        m_out.print('"');
    }

    public void text(String text)
    {
        _closeTag();
        m_out.print(_escape(text));
        m_inText = true;
    }

    public void endElement()
    {
        String name = m_open.pop();
        if (m_inTag)
        {
            m_out.print("/>");
            m_inTag = false;
        }
        else
        {
            if (!m_inText)
            {
                m_out.print('\n');
                _indent(m_open.size());
            }
            m_out.print("</" + name + ">");
        }
        m_inText = false;
    }

    /**
     * Ends every element still open and flushes the stream, which stays open.
     */
    public void flush() throws IOException
    {
        while (!m_open.isEmpty())
            endElement();
        m_out.print('\n');
        m_out.flush();
        if (m_out.checkError())
            throw new IOException("XML output failed");
    }

    private void _closeTag()
    {
        if (m_inTag)
        {
            m_out.print('>');
            m_inTag = false;
        }
    }

    private void _indent(int depth)
    {
        for (int i = 0; i < depth; i++)
            m_out.print("  ");
    }

    private static String _escape(String s)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}

/*
 * Wraps a DOM document parsed once in the constructor and answers XPath queries against it or
 * against any node taken from it, so a caller can take a node list from getNodes and read each
 * node's values with getString or getInteger. Every query goes through evaluate with one shared
 * XPath object. Parse, expression and number failures are all rethrown as ParseException with the
 * original exception as the cause.
 */
package sk.melmerix.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads values from an XML document by XPath; every failure is a ParseException.
 */
public class SimpleXML {

	public static class ParseException extends Exception {

		private static final long serialVersionUID = 1L;

		public ParseException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	private final Document _document;
	private final XPath _xpath = XPathFactory.newInstance().newXPath();

	public SimpleXML(InputStream is) throws ParseException {
		try {
			// Parsing happens only here, so a missing or malformed document fails construction
			// rather than a later query.
			this._document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
		} catch (ParserConfigurationException | SAXException | IOException ex) {
			throw new ParseException(ex.getMessage(), ex);
		}
	}

	public int getInteger(String expression) throws ParseException {
		return getInteger(this._document, expression);
	}

	public int getInteger(Node node, String expression) throws ParseException {
		String value = getString(node, expression);
		try {
			// A path that matches nothing gives the empty string, which parseInt also rejects, so
			// a missing required integer fails like a bad one: width='wide' gives "Not an integer
			// at ...: 'wide'".
			return Integer.parseInt(value);
		} catch (NumberFormatException ex) {
			throw new ParseException("Not an integer at " + expression + ": '" + value + "'", ex);
		}
	}

	// A path that matches nothing gives an empty string.
	public String getString(Node node, String expression) throws ParseException {
		return (String) evaluate(node, expression, XPathConstants.STRING);
	}

	public List<Node> getNodes(String expression) throws ParseException {
		return getNodes(this._document, expression);
	}

	public List<Node> getNodes(Node node, String expression) throws ParseException {
		// The NODESET result is copied into a list so callers can use for-each; an expression that
		// matches nothing gives an empty list.
		NodeList nodeList = (NodeList) evaluate(node, expression, XPathConstants.NODESET);
		List<Node> nodes = new ArrayList<>();
		for (int i = 0; i < nodeList.getLength(); ++i) {
			nodes.add(nodeList.item(i));
		}
		return nodes;
	}

	private Object evaluate(Node node, String expression, QName type) throws ParseException {
		try {
			// The node is the context for relative paths, so the same expression can be asked of
			// the whole document or of one element from getNodes.
			return this._xpath.evaluate(expression, node, type);
		} catch (XPathExpressionException ex) {
			throw new ParseException("Bad expression " + expression + ": " + ex.getMessage(), ex);
		}
	}
}

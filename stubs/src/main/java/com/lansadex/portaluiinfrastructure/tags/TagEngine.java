// Stand-in for the absent portal: registers tag libraries, transforms pages and lists the tags' documentation.
package com.lansadex.portaluiinfrastructure.tags;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.portaluiinfrastructure.tags.helper.TagState;
import com.lansadex.portaluiinfrastructure.tags.metadata.ATagAttribute;
import com.lansadex.portaluiinfrastructure.tags.metadata.ITagMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.RelatedChildTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.RequiredParentTag;
import com.lansadex.portaluiinfrastructure.tags.metadata.TagLibraryMetaData;
import com.lansadex.portaluiinfrastructure.tags.metadata.legacy.LegacyTagMetaData;
import com.lansadex.uiinfrastructure.activityspace.AActivitySpace;

public class TagEngine
{
	private final AActivitySpace m_space;
	/** The session, persistent session and application variables, kept for the whole run. */
	private final TagState m_run;
	/** Prototypes by the name written after pt:, e.g. "logic.foreach" or "currentTime". */
	private final Map<String, ATag> m_tags = new HashMap<String, ATag>();
	private final Map<Class<?>, ITagMetaData> m_metaData = new HashMap<Class<?>, ITagMetaData>();
	private final Map<ITagMetaData, String> m_pageNames = new HashMap<ITagMetaData, String>();
	private final Map<String, TagLibraryMetaData> m_libraries = new LinkedHashMap<String, TagLibraryMetaData>();
	private final Map<String, List<Class<?>>> m_libraryTags = new HashMap<String, List<Class<?>>>();

	public TagEngine(AActivitySpace _space)
	{
		m_space = _space;
		m_run = new TagState(null, null);
	}

	/**
	 * Registers the library whose data class is given: its tags are the concrete ATag classes in
	 * that package and below that have a public static ITagMetaData TAG.
	 */
	public void RegisterLibrary(Class<?> _libraryData)
	{
		TagLibraryMetaData library = (TagLibraryMetaData) StaticField(_libraryData, "LIBRARY");
		List<Class<?>> tags = new ArrayList<Class<?>>();
		for (Class<?> tagClass : FindClasses(_libraryData))
		{
			if (!ATag.class.isAssignableFrom(tagClass) || Modifier.isAbstract(tagClass.getModifiers()))
			{
				continue;
			}
			Object oMeta = StaticField(tagClass, "TAG");
			if (!(oMeta instanceof ITagMetaData))
			{
				continue;
			}
			ITagMetaData meta = (ITagMetaData) oMeta;
			String strName = meta instanceof LegacyTagMetaData ? meta.GetName() : library.GetName() + "." + meta.GetName();
			try
			{
				m_tags.put(strName, (ATag) tagClass.getConstructor().newInstance());
			}
			catch (ReflectiveOperationException e)
			{
				throw new XPIllegalArgumentException("Cannot create tag " + tagClass.getName() + ": " + e);
			}
			m_metaData.put(tagClass, meta);
			m_pageNames.put(meta, strName);
			tags.add(tagClass);
		}
		m_libraries.put(library.GetName(), library);
		m_libraryTags.put(library.GetName(), tags);
	}

	/** Runs every registered tag on the page and returns the resulting HTML. */
	public String Transform(String _strPage)
	{
		TagState state = new TagState(m_space, m_run);
		String strHTML = new TagTransform(this, m_space, state).ProcessNodes(TagNode.Parse(_strPage), null).GetDisplayString();
		String strHead = state.GetJavascriptCollection().GetDisplayString();
		if (state.IsJavascriptPlaced() || strHead.isEmpty())
		{
			return strHTML;
		}
		// No tag placed the head collection: it goes at the end of <head>, which is added if absent.
		String strLower = strHTML.toLowerCase();
		int nHeadEnd = strLower.indexOf("</head>");
		if (nHeadEnd >= 0)
		{
			return strHTML.substring(0, nHeadEnd) + strHead + strHTML.substring(nHeadEnd);
		}
		int nHtml = strLower.indexOf("<html");
		int nInsert = nHtml < 0 ? 0 : strLower.indexOf('>', nHtml) + 1;
		return strHTML.substring(0, nInsert) + "<head>" + strHead + "</head>" + strHTML.substring(nInsert);
	}

	/** The library's documentation: its description, then each tag with its attributes and related tags. */
	public String GetDocumentation(String _strPrefix)
	{
		TagLibraryMetaData library = m_libraries.get(_strPrefix);
		if (library == null)
		{
			throw new XPIllegalArgumentException("No tag library is registered with the prefix " + _strPrefix + ".");
		}
		StringBuilder doc = new StringBuilder();
		doc.append(library.GetDisplayName()).append(" (prefix ").append(library.GetName()).append(", version ").append(library.GetVersion()).append(")\n");
		doc.append(DocText(library.GetDescription())).append("\n");
		Map<String, Class<?>> sorted = new TreeMap<String, Class<?>>();
		for (Class<?> tagClass : m_libraryTags.get(_strPrefix))
		{
			sorted.put(m_pageNames.get(m_metaData.get(tagClass)), tagClass);
		}
		for (Map.Entry<String, Class<?>> entry : sorted.entrySet())
		{
			ITagMetaData meta = m_metaData.get(entry.getValue());
			// A tag that never runs (Create() gives null) is handled outside the tag engine, by its bare name.
			String strHeading = m_tags.get(entry.getKey()).Create() == null ? meta.GetName() + " (handled outside the tag engine)" : "pt:" + entry.getKey();
			doc.append("\n").append(strHeading).append("\n  ").append(DocText(meta.GetDescription())).append("\n");
			if (meta.GetExample() != null)
			{
				doc.append("  Example: ").append(DocText(meta.GetExample())).append("\n");
			}
			for (Field field : entry.getValue().getFields())
			{
				Object oValue = Modifier.isStatic(field.getModifiers()) ? StaticField(entry.getValue(), field.getName()) : null;
				if (oValue instanceof ATagAttribute)
				{
					ATagAttribute attribute = (ATagAttribute) oValue;
					doc.append("  Attribute pt:").append(attribute.GetName()).append(" (").append(attribute.GetType())
						.append(attribute.IsRequired() ? ", required" : ", optional, default \"" + attribute.GetDefaultValue() + "\"")
						.append("): ").append(DocText(attribute.GetDescription())).append("\n");
				}
				else if (oValue instanceof RequiredParentTag)
				{
					doc.append("  Required parent: pt:").append(PageName(((RequiredParentTag) oValue).GetTag())).append("\n");
				}
				else if (oValue instanceof RelatedChildTag)
				{
					doc.append("  Related child: pt:").append(PageName(((RelatedChildTag) oValue).GetTag())).append("\n");
				}
			}
		}
		return doc.toString();
	}

	ATag GetTag(String _strName)
	{
		return m_tags.get(_strName);
	}

	ITagMetaData GetMetaData(Class<?> _tagClass)
	{
		return m_metaData.get(_tagClass);
	}

	/** Why the tag cannot run (a required attribute or parent is missing), or null. */
	String CheckTag(ATag _tag)
	{
		for (Field field : _tag.getClass().getFields())
		{
			Object oValue = Modifier.isStatic(field.getModifiers()) ? StaticField(_tag.getClass(), field.getName()) : null;
			if (oValue instanceof ATagAttribute && ((ATagAttribute) oValue).IsRequired() && !_tag.HasTagAttribute((ATagAttribute) oValue))
			{
				return "Tag pt:" + _tag.m_node.m_strName + " is missing its required attribute pt:" + ((ATagAttribute) oValue).GetName() + ".";
			}
			if (oValue instanceof RequiredParentTag && !_tag.HasParentTag(((RequiredParentTag) oValue).GetTag()))
			{
				return "Tag pt:" + _tag.m_node.m_strName + " must be inside pt:" + PageName(((RequiredParentTag) oValue).GetTag()) + ".";
			}
		}
		return null;
	}

	/** True if a tag with this metadata is among the nodes or below them. */
	boolean Contains(List<Object> _nodes, ITagMetaData _tag)
	{
		for (Object oNode : _nodes)
		{
			if (oNode instanceof TagNode)
			{
				TagNode node = (TagNode) oNode;
				ATag prototype = m_tags.get(node.m_strName);
				if ((prototype != null && m_metaData.get(prototype.getClass()) == _tag) || Contains(node.m_children, _tag))
				{
					return true;
				}
			}
		}
		return false;
	}

	private String PageName(ITagMetaData _tag)
	{
		String strName = m_pageNames.get(_tag);
		return strName == null ? _tag.GetName() : strName;
	}

	/** Documentation text with the CDATA markers taken out and the markup inside left as it is. */
	private static String DocText(String _strText)
	{
		return _strText == null ? "" : _strText.replace("<![CDATA[", "").replace("]]>", "");
	}

	private static Object StaticField(Class<?> _class, String _strName)
	{
		try
		{
			Field field = _class.getField(_strName);
			return Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
		}
		catch (NoSuchFieldException e)
		{
			return null;
		}
		catch (IllegalAccessException e)
		{
			throw new XPIllegalArgumentException("Cannot read " + _class.getName() + "." + _strName + ": " + e);
		}
	}

	/** The classes in the package of _anchor and below it, from its folder or jar. */
	private static List<Class<?>> FindClasses(Class<?> _anchor)
	{
		String strPath = _anchor.getPackageName().replace('.', '/') + "/";
		List<String> names;
		try
		{
			Path root = Paths.get(_anchor.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (Files.isDirectory(root))
			{
				try (Stream<Path> files = Files.walk(root.resolve(strPath)))
				{
					names = files.map(file -> root.relativize(file).toString().replace('\\', '/')).collect(Collectors.toList());
				}
			}
			else
			{
				try (JarFile jar = new JarFile(root.toFile()))
				{
					names = jar.stream().map(entry -> entry.getName()).collect(Collectors.toList());
				}
			}
			List<Class<?>> classes = new ArrayList<Class<?>>();
			for (String strName : names)
			{
				if (strName.startsWith(strPath) && strName.endsWith(".class") && !strName.contains("$"))
				{
					classes.add(Class.forName(strName.substring(0, strName.length() - 6).replace('/', '.'), true, _anchor.getClassLoader()));
				}
			}
			return classes;
		}
		catch (IOException | URISyntaxException | ClassNotFoundException e)
		{
			throw new XPIllegalArgumentException("Cannot list the tags of " + _anchor.getName() + ": " + e);
		}
	}
}

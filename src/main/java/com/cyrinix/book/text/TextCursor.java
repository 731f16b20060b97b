package com.cyrinix.book.text;

/** A place in a chapter: a paragraph and an element (a word with the spaces after it) in it. */
public class TextCursor
{
	/** The place of the cover, before the first chapter's text. */
	public static final TextCursor COVER = new TextCursor(-1, 0);

	public final int __paragraph;
	public final int __element;

	public TextCursor(int _paragraph, int _element)
	{
		__paragraph = _paragraph;
		__element = _element;
	}

	public boolean before(TextCursor _other)
	{
		return __paragraph < _other.__paragraph || (__paragraph == _other.__paragraph && __element < _other.__element);
	}
}

/*
 * Subclass of g3.a_2 that adds nothing; all behavior comes from the superclass.
 */
package com.obrara.animatext.stickers_maker;

public class MyGlideModule extends g3.a_2
{
}

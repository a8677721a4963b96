/*
 * Exercises each public method of TypeCoercer through the ITypeCoercer interface: successful
 * conversions, null passing through every method, and the inputs each method rejects with
 * IllegalArgumentException.
 */
package com.lorvemex.el;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import org.junit.Test;

public class TypeCoercerTest
{
	enum Color
	{
		RED, GREEN
	}

	private final ITypeCoercer coercer = new TypeCoercer();

	@Test
	public void coercesToBoolean()
	{
		assertEquals(true, coercer.coerceToBoolean("TRUE"));
		assertEquals(false, coercer.coerceToBoolean(false));
	}

	@Test
	public void coercesToEnum()
	{
		assertSame(Color.GREEN, coercer.coerceToEnum("GREEN", Color.class));
	}

	@Test
	public void coercesToCharacter()
	{
		assertEquals('x', (char) coercer.coerceToCharacter("x"));
	}

	@Test
	public void coercesToNaturalNumber()
	{
		// The expected values box to specific wrapper types, so each assertion also checks which
		// natural type the parser chose: Integer, Long, BigInteger, then Double.
		assertEquals(7, coercer.coerceToNumber("7"));
		assertEquals(3000000000L, coercer.coerceToNumber("3000000000"));
		assertEquals(new BigInteger("99999999999999999999"), coercer.coerceToNumber("99999999999999999999"));
		assertEquals(1.5, coercer.coerceToNumber("1.5"));
		// "A" fails every parser and falls back to its character code.
		assertEquals(65, coercer.coerceToNumber("A"));
		assertEquals(65, coercer.coerceToNumber('A'));
		assertEquals(1, coercer.coerceToNumber(true));
	}

	@Test
	public void coercesToRequestedNumberType()
	{
		assertEquals((short) 12, coercer.coerceToNumber("12", short.class));
		// Conversion from a Number truncates, so 1.9 becomes 1.
		assertEquals(1, coercer.coerceToNumber(1.9, Integer.class));
		assertEquals(BigInteger.TWO, coercer.coerceToNumber(2.5, BigInteger.class));
		// The Object cast selects the Object overload, which passes strings straight to the parser
		// for the requested type.
		assertEquals(new BigDecimal("2.5"), coercer.coerceToNumber((Object) "2.5", BigDecimal.class));
		// true becomes 1 first, and long.class is then wrapped to Long.
		assertEquals(1L, coercer.coerceToNumber((Object) true, long.class));
	}

	@Test
	public void coercesToType()
	{
		assertEquals(5, coercer.coerceToType("5", int.class));
		assertEquals('x', coercer.coerceToType("x", char.class));
		assertEquals(true, coercer.coerceToType("true", boolean.class));
		assertSame(Color.RED, coercer.coerceToType("RED", Color.class));
		assertEquals("3", coercer.coerceToType(3, String.class));
	}

	@Test
	public void coercesToString()
	{
		assertEquals("12", coercer.coerceToString(12));
	}

	@Test
	public void nullGivesNull()
	{
		assertNull(coercer.coerceToBoolean(null));
		assertNull(coercer.coerceToEnum(null, Color.class));
		assertNull(coercer.coerceToCharacter(null));
		assertNull(coercer.coerceToNumber(null));
		// The cast is needed because a bare null would match both the String and Number overloads.
		assertNull(coercer.coerceToNumber((Object) null, int.class));
		assertNull(coercer.coerceToType(null, int.class));
		assertNull(coercer.coerceToString(null));
	}

	@Test
	public void rejectsWhatCannotBeCoerced()
	{
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToBoolean("yes"));
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToBoolean(1));
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToEnum("BLUE", Color.class));
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToEnum(1, Color.class));
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToCharacter(""));
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToCharacter(1));
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToNumber("abc"));
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToNumber(new Object()));
		// Integer.valueOf throws NumberFormatException, a subclass of IllegalArgumentException, so
		// this assertion passes.
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToNumber("x", int.class));
		// Byte is a Number but matches none of the types handled in either overload.
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToNumber("1", Byte.class));
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToNumber(1, Byte.class));
		// Thread is neither String, Boolean, Character, an enum nor a Number, so no rule applies.
		assertThrows(IllegalArgumentException.class, () -> coercer.coerceToType(1, Thread.class));
	}
}

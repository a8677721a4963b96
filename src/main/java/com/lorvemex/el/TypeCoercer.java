/*
 * Converts loosely typed values into Boolean, Character, enum, String and numeric types, returning
 * null for null input and throwing IllegalArgumentException when no rule applies. coerceToType
 * wraps primitive targets and sends each value to a per-type method. Every numeric path ends in
 * the String or Number overload of coerceToNumber.
 */
package com.lorvemex.el;

import java.lang.invoke.MethodType;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The implementation of {@link ITypeCoercer}.
 */
public class TypeCoercer implements ITypeCoercer
{
	/**
	 * Tried in this order when a string is parsed without a target type, and the first parser that
	 * accepts the text wins: "3000000000" overflows Integer and becomes a Long, while "1.5" falls
	 * through to Double.
	 */
	private static final Class<?>[] NATURAL_TYPES = { Integer.class, Long.class, BigInteger.class, Double.class, BigDecimal.class };

	@Override
	public Boolean coerceToBoolean(Object value)
	{
		if (value == null || value instanceof Boolean)
			return (Boolean) value;
		// The equality checks allow only the two words, ignoring case, because Boolean.valueOf
		// alone would turn any other text into false.
		if (value instanceof String s && (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")))
			return Boolean.valueOf(s);
		throw fail(value, Boolean.class);
	}

	@Override
	public <T extends Enum<T>> Enum<T> coerceToEnum(Object value, Class<T> cls)
	{
		if (value == null || cls.isInstance(value))
			return cls.cast(value);
		if (value instanceof String s)
			return Enum.valueOf(cls, s);
		throw fail(value, cls);
	}

	@Override
	public Character coerceToCharacter(Object value)
	{
		if (value == null || value instanceof Character)
			return (Character) value;
		if (value instanceof String s && s.length() == 1)
			return s.charAt(0);
		throw fail(value, Character.class);
	}

	@Override
	public Number coerceToNumber(Object value)
	{
		if (value == null || value instanceof Number)
			return (Number) value;
		if (value instanceof Boolean b)
			return b ? 1 : 0;
		if (value instanceof Character c)
			return (int) c;
		if (value instanceof String s)
		{
			for (Class<?> type : NATURAL_TYPES)
			{
				try
				{
					// Each parser throws NumberFormatException on text it rejects, which moves the
					// loop on to the next type.
					return coerceToNumber(s, type);
				}
				catch (NumberFormatException e)
				{
					// try the next type
				}
			}
			// Reached only when no type parsed the text, so a single digit stays a number while
			// "A" becomes its code 65.
			if (s.length() == 1)
				return (int) s.charAt(0);
		}
		throw fail(value, Number.class);
	}

	@Override
	public Number coerceToNumber(Object value, Class<?> numberType)
	{
		// Non-string values go through the untyped overload first, so true becomes 1 before
		// conversion and null comes back as null.
		return value instanceof String s ? coerceToNumber(s, numberType) : coerceToNumber(coerceToNumber(value), numberType);
	}

	@Override
	public Number coerceToNumber(String value, Class<?> numberType)
	{
		if (value == null)
			return null;
		// Wrapping lets primitive classes such as short.class match the wrapper comparisons below.
		Class<?> type = wrap(numberType);
		if (type == Short.class)
			return Short.valueOf(value);
		if (type == Integer.class)
			return Integer.valueOf(value);
		if (type == Long.class)
			return Long.valueOf(value);
		if (type == Float.class)
			return Float.valueOf(value);
		if (type == Double.class)
			return Double.valueOf(value);
		if (type == BigInteger.class)
			return new BigInteger(value);
		if (type == BigDecimal.class)
			return new BigDecimal(value);
		throw fail(value, numberType);
	}

	@Override
	public Number coerceToNumber(Number value, Class<?> numberType)
	{
		if (value == null)
			return null;
		Class<?> type = wrap(numberType);
		if (type == Short.class)
			return value.shortValue();
		if (type == Integer.class)
			return value.intValue();
		if (type == Long.class)
			return value.longValue();
		if (type == Float.class)
			return value.floatValue();
		if (type == Double.class)
			return value.doubleValue();
		// Going through the decimal text truncates any fraction, so 2.5 yields 2.
		if (type == BigInteger.class)
			return new BigDecimal(value.toString()).toBigInteger();
		if (type == BigDecimal.class)
			return new BigDecimal(value.toString());
		throw fail(value, numberType);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object coerceToType(Object value, Class<?> toType)
	{
		Class<?> type = wrap(toType);
		if (value == null || type.isInstance(value))
			return value;
		if (type == String.class)
			return coerceToString(value);
		if (type == Boolean.class)
			return coerceToBoolean(value);
		if (type == Character.class)
			return coerceToCharacter(value);
		if (type.isEnum())
			return coerceToEnum(value, (Class) type);
		// Any other Number subclass reaches the numeric overloads, which throw for types they do
		// not handle, such as Byte.
		if (Number.class.isAssignableFrom(type))
			return coerceToNumber(value, type);
		throw fail(value, toType);
	}

	@Override
	public String coerceToString(Object value)
	{
		return value == null ? null : value.toString();
	}

	private static Class<?> wrap(Class<?> type)
	{
		return MethodType.methodType(type).wrap().returnType();
	}

	/**
	 * Returns the exception rather than throwing it, so callers write throw fail(...) and the
	 * compiler treats the branch as ended.
	 */
	private static IllegalArgumentException fail(Object value, Class<?> type)
	{
		return new IllegalArgumentException("Cannot coerce " + value + " to " + type.getName());
	}
}

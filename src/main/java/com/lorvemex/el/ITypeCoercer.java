package com.lorvemex.el;

/**
 * Converts values between types, with each method returning null rather than a value in some
 * cases, so callers must check before unboxing a Boolean or Character result, or a
 * NullPointerException follows. The three two-argument coerceToNumber overloads are picked by the
 * argument's static type at compile time: a String held in an Object variable goes to the Object
 * overload, not the String one. A bare null literal as the first argument matches both the String
 * and Number overloads equally, so such a call does not compile without a cast.
 * IllegalArgumentException is unchecked, so the compiler never forces callers to handle it.
 * coerceToEnum returns Enum<T> rather than T, so callers need a cast to use the constant as the
 * enum class.
 */
public interface ITypeCoercer
{
	/**
	 * Converts a value to a boolean or returns null.
	 * 
	 * @param value
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to the required type.
	 */
	Boolean coerceToBoolean(Object value) throws IllegalArgumentException;

	/**
	 * Converts a value to an enumeration or returns null.
	 * 
	 * @param value
	 * @param cls
	 *            Enumeration class.
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to the required type.
	 */
	public <T extends Enum<T>> Enum<T> coerceToEnum(Object value, Class<T> cls) throws IllegalArgumentException;

	/**
	 * Converts a value to a single character or returns null. If the value is
	 * a String it must be of length 1.
	 * 
	 * @param value
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to the required type.
	 */
	Character coerceToCharacter(Object value) throws IllegalArgumentException;

	/**
	 * Converts a value to the "natural" numeric type or returns null. If the value is
	 * a String then it is converted by trying the following sequentially:
	 * <ol>
	 * <li>Integer</li>
	 * <li>Long</li>
	 * <li>BigInteger</li>
	 * <li>Double</li>
	 * <li>BigDecimal</li>
	 * </ol>
	 * 
	 * If the value is a [boolean] instance then it is converted to an Integer.
	 * 
	 * If the value is a [char] instance or character String then it is converted to an Integer.
	 * 
	 * @param value
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to a numeric type.
	 */
	Number coerceToNumber(Object value) throws IllegalArgumentException;

	/**
	 * Convenience method to convert a value to a numeric type or return null. If the value is
	 * a String then it is coerced to the target type.
	 * <ol>
	 * <li>Short or [short]</li>
	 * <li>Integer or [int]</li>
	 * <li>Long or [long]</li>
	 * <li>Float or [float]</li>
	 * <li>Double or [double]</li>
	 * </ol>
	 * 
	 * 
	 * @param value
	 * @param numberType
	 *            has short, int, long, float or double type
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to a numeric type.
	 */
	Number coerceToNumber(Object value, Class<?> numberType) throws IllegalArgumentException;

	/**
	 * Converts a String value to a numeric type or returns null. If the value is
	 * a String then it is coerced to the target type
	 * <ol>
	 * <li>Short or [short]</li>
	 * <li>Integer or [int]</li>
	 * <li>Long or [long]</li>
	 * <li>Float or [float]</li>
	 * <li>Double or [double]</li>
	 * <li>BigInteger</li>
	 * <li>BigDecimal</li>
	 * </ol>
	 *
	 * @param numberType
	 *            has short, int, long, float, double, BigInteger or BigDecimal type
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to a numeric type.
	 */
	Number coerceToNumber(String value, Class<?> numberType) throws IllegalArgumentException;

	/**
	 * Converts a value to a numeric type or returns null. The value is
	 * coerced to the target type
	 * 
	 * @param value
	 *            numeric type (short, int, long, float, double or character)
	 * @param numberType
	 *            has short, int, long, float, double, BigInteger or BigDecimal type
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to a numeric type.
	 */
	Number coerceToNumber(Number value, Class<?> numberType) throws IllegalArgumentException;

	/**
	 * Converts a value to the specified type or returns null.
	 * 
	 * @param value
	 * @param toType
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to the required type.
	 */
	Object coerceToType(Object value, Class<?> toType) throws IllegalArgumentException;

	/**
	 * Converts any value to a String or returns null.
	 * 
	 * @param value
	 * @return Converted value or null.
	 * @throws IllegalArgumentException
	 *             If value can't be converted to the required type.
	 */
	String coerceToString(Object value) throws IllegalArgumentException;
}

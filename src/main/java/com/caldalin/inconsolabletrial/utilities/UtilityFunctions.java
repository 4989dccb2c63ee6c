/*
 * Static helpers for a game that shows text in English or Russian. They pick singular or plural
 * word forms for counts, turn enum values into display labels, draw random numbers, format
 * numbers, build unit objects by reflection from class names, merge arrays, delete folders
 * recursively, join collections and clamp values. The count-word methods, getEventTypeString and
 * boolAsString read the global GameSettings.languageEn flag on every call. The enum-label methods
 * for unit class, unit type, difficulty, preferred line and race take the language as a parameter
 * instead. The class keeps no state, so every method can be called on its own in any order.
 */
package com.caldalin.inconsolabletrial.utilities;

import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UtilityFunctions
{
	/**
	 * English returns the plural only when numberOfRounds is above 1, so 0 and negative counts get
	 * "round". Russian picks one of three forms from the last digit. A last digit of 1, other than
	 * 11 itself, takes the first form. The teens 11–19 and last digits 0 or 5–9 take the second
	 * form, and the rest take the third. For example, 21 gives "раунд", 14 gives "раундов" and 23
	 * gives "раунда".
	 */
	public static String roundRightForm(int numberOfRounds)
	{
		final String rightForm;
		if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
		{
			if (numberOfRounds > 1)
			{
				rightForm = "rounds";
			}
			else
			{
				rightForm = "round";
			}

		}
		else
		{
			// Java's % keeps the sign of the dividend, so a negative count gives a negative
			// lastDigit. Such a count matches none of the tests below and falls through to the
			// last form.
			final int lastDigit = numberOfRounds % 10;
			if ((lastDigit == 1) && (numberOfRounds != 11))
			{
				rightForm = "раунд";
			}
			else
			{
				// The teen range is checked before the last digit so that 12–14 are not caught by
				// the 2–4 rule and get the second form.
				if (((numberOfRounds > 10) && (numberOfRounds < 20)) || (lastDigit == 0) || (lastDigit > 4))
				{
					rightForm = "раундов";
				}
				else
				{
					rightForm = "раунда";
				}
			}
		}
		return rightForm;
	}

	/**
	 * Uses the same English and Russian rules as roundRightForm, applied to turns.
	 */
	public static String turnRightForm(int numberOfTurns)
	{
		final String rightForm;
		if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
		{
			if (numberOfTurns > 1)
			{
				rightForm = "turns";
			}
			else
			{
				rightForm = "turn";
			}

		}
		else
		{
			final int lastDigit = numberOfTurns % 10;
			if ((lastDigit == 1) && (numberOfTurns != 11))
			{
				rightForm = "ход";
			}
			else
			{
				if (((numberOfTurns > 10) && (numberOfTurns < 20)) || (lastDigit == 0) || (lastDigit > 4))
				{
					rightForm = "ходов";
				}
				else
				{
					rightForm = "хода";
				}
			}
		}
		return rightForm;
	}

	/**
	 * Uses the same three-way Russian rule as roundRightForm. In English any count of 1 or less is
	 * singular.
	 */
	public static String pointRightForm(int quantity)
	{
		final String rightForm;
		if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
		{
			if (quantity > 1)
			{
				rightForm = "points";
			}
			else
			{
				rightForm = "point";
			}
		}
		else
		{
			final int lastDigit = quantity % 10;
			if ((lastDigit == 1) && (quantity != 11))
			{
				rightForm = "очко";
			}
			else
			{
				if (((quantity > 10) && (quantity < 20)) || (lastDigit == 0) || (lastDigit > 4))
				{
					rightForm = "очков";
				}
				else
				{
					rightForm = "очка";
				}
			}
		}
		return rightForm;
	}

	/**
	 * Uses the same selection as pointRightForm, applied to measure units.
	 */
	public static String measureUnitsRightForm(int quantity)
	{
		final String rightForm;
		if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
		{
			if (quantity > 1)
			{
				rightForm = "units";
			}
			else
			{
				rightForm = "unit";
			}
		}
		else
		{
			final int lastDigit = quantity % 10;
			if ((lastDigit == 1) && (quantity != 11))
			{
				rightForm = "единицу";
			}
			else
			{
				if (((quantity > 10) && (quantity < 20)) || (lastDigit == 0) || (lastDigit > 4))
				{
					rightForm = "единиц";
				}
				else
				{
					rightForm = "единицы";
				}
			}
		}
		return rightForm;
	}

	/**
	 * Unlike the methods above, the result includes the count except when the count is exactly 1,
	 * where only the bare word is returned. English tests for exactly 1, so 0 gives "0 artifacts".
	 * In Russian, 21 gives "21 артефакт", 7 gives "7 артефактов" and 3 gives "3 артефакта".
	 */
	public static String getArtifactRightForm(int quantity)
	{
		final String rightForm;
		if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
		{
			if (quantity == 1)
			{
				rightForm = "artifact";
			}
			else
			{
				rightForm = quantity + " artifacts";
			}
		}
		else
		{
			final int lastDigit = quantity % 10;
			if ((lastDigit == 1) && (quantity != 11))
			{
				// The count is left out only for exactly 1. Other counts ending in 1, such as 31,
				// keep their number in front of the singular form.
				rightForm = (quantity == 1) ? "артефакт" : quantity + " артефакт";
			}
			else
			{
				if (((quantity > 10) && (quantity < 20)) || (lastDigit == 0) || (lastDigit > 4))
				{
					rightForm = quantity + " артефактов";
				}
				else
				{
					rightForm = quantity + " артефакта";
				}
			}
		}
		return rightForm;
	}

	/**
	 * Uses the same rules and count prefix as getArtifactRightForm, applied to potions.
	 */
	public static String getPotionRightForm(int quantity)
	{
		final String rightForm;
		if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
		{
			if (quantity == 1)
			{
				rightForm = "potion";
			}
			else
			{
				rightForm = quantity + " potions";
			}
		}
		else
		{
			final int lastDigit = quantity % 10;
			if ((lastDigit == 1) && (quantity != 11))
			{
				rightForm = (quantity == 1) ? "зелье" : quantity + " зелье";
			}
			else
			{
				if (((quantity > 10) && (quantity < 20)) || (lastDigit == 0) || (lastDigit > 4))
				{
					rightForm = quantity + " зелий";
				}
				else
				{
					rightForm = quantity + " зелья";
				}
			}
		}
		return rightForm;
	}

	/**
	 * English tests for exactly 1, unlike roundRightForm, so 0 gives "levels". No count is put in
	 * front of the word.
	 */
	public static String getLevelRightForm(int quantity)
	{
		final String rightForm;
		if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
		{
			if (quantity == 1)
			{
				rightForm = "level";
			}
			else
			{
				rightForm = "levels";
			}
		}
		else
		{
			final int lastDigit = quantity % 10;
			if ((lastDigit == 1) && (quantity != 11))
			{
				rightForm = "уровень";
			}
			else
			{
				if (((quantity > 10) && (quantity < 20)) || (lastDigit == 0) || (lastDigit > 4))
				{
					rightForm = "уровней";
				}
				else
				{
					rightForm = "уровня";
				}
			}
		}
		return rightForm;
	}

	/**
	 * Compares eventType against each EventType constant in turn, then chooses the label by the
	 * language flag. A null argument or a constant not listed here matches no branch and ends in
	 * IllegalArgumentException. Note that monster maps to the plural label.
	 */
	public static String getEventTypeString(EventMap.EventType eventType)
	{
		final String s;
		if (eventType == EventMap.EventType.quest)
		{
			if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
			{
				s = "quest";
			}
			else
			{
				s = "задание";
			}
		}
		else
		{
			if (eventType == EventMap.EventType.capital)
			{
				if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
				{
					s = "capital";
				}
				else
				{
					s = "столица";
				}
			}
			else
			{
				if (eventType == EventMap.EventType.town)
				{
					if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
					{
						s = "town";
					}
					else
					{
						s = "город";
					}
				}
				else
				{
					if (eventType == EventMap.EventType.artifactShop)
					{
						if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
						{
							s = "items shop";
						}
						else
						{
							s = "магазин вещей";
						}
					}
					else
					{
						if (eventType == EventMap.EventType.potionShop)
						{
							if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
							{
								s = "potions shop";
							}
							else
							{
								s = "магазин зелий";
							}
						}
						else
						{
							if (eventType == EventMap.EventType.training)
							{
								if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
								{
									s = "training";
								}
								else
								{
									s = "тренировка";
								}
							}
							else
							{
								if (eventType == EventMap.EventType.hire)
								{
									if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
									{
										s = "hire";
									}
									else
									{
										s = "найм";
									}
								}
								else
								{
									if (eventType == EventMap.EventType.infirmary)
									{
										if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
										{
											s = "infirmary";
										}
										else
										{
											s = "лазарет";
										}
									}
									else
									{
										if (eventType == EventMap.EventType.artifact)
										{
											if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
											{
												s = "artifact";
											}
											else
											{
												s = "артефакт";
											}
										}
										else
										{
											if (eventType == EventMap.EventType.food)
											{
												if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
												{
													s = "food";
												}
												else
												{
													s = "пища";
												}
											}
											else
											{
												if (eventType == EventMap.EventType.gamble)
												{
													if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
													{
														s = "gamble";
													}
													else
													{
														s = "казино";
													}
												}
												else
												{
													if (eventType == EventMap.EventType.wealth)
													{
														if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
														{
															s = "wealth";
														}
														else
														{
															s = "богатство";
														}
													}
													else
													{
														if (eventType == EventMap.EventType.monster)
														{
															if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
															{
																s = "monsters";
															}
															else
															{
																s = "монстры";
															}
														}
														else
														{
															if (eventType == EventMap.EventType.battle)
															{
																if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
																{
																	s = "battle";
																}
																else
																{
																	s = "битва";
																}
															}
															else
															{
																if (eventType == EventMap.EventType.education)
																{
																	if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
																	{
																		s = "education";
																	}
																	else
																	{
																		s = "обучение";
																	}
																}
																else
																{
																	if (eventType == EventMap.EventType.ritual)
																	{
																		if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
																		{
																			s = "ritual";
																		}
																		else
																		{
																			s = "обряд";
																		}
																	}
																	else
																	{
																		if (eventType == EventMap.EventType.fortuity)
																		{
																			if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
																			{
																				s = "fortuity";
																			}
																			else
																			{
																				s = "случайность";
																			}
																		}
																		else
																		{
																			if (eventType == EventMap.EventType.skirmish)
																			{
																				if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
																				{
																					s = "skirmish";
																				}
																				else
																				{
																					s = "стычка";
																				}
																			}
																			else
																			{
																				if (eventType == EventMap.EventType.travel)
																				{
																					if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
																					{
																						s = "travel";
																					}
																					else
																					{
																						s = "путешествие";
																					}
																				}
																				else
																				{
																					if (eventType == EventMap.EventType.portal)
																					{
																						if (com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn)
																						{
																							s = "portal";
																						}
																						else
																						{
																							s = "портал";
																						}
																					}
																					else
																					{
																						// This is reached by null or by an EventType
																						// constant that has no branch above. Any new
																						// constant must be given a branch here, or the call
																						// will throw.
																						throw new IllegalArgumentException();
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return s;
	}

	/**
	 * Both ends are inclusive. Math.random() lies in [0,1) and is multiplied by the count of
	 * values, max - min + 1, then truncated. For min 3 and max 5, the product lies in [0,3) and
	 * truncates to 0, 1 or 2, so the result is 3, 4 or 5. The range is meant to be used with max
	 * >= min.
	 */
	public static int intRandomBetween(int min, int max)
	{
		return (int) (Math.random() * (max - min + 1)) + min;
	}

	/**
	 * The value is computed in double from min up to, but not including, max, and is then narrowed
	 * to float.
	 */
	public static float floatRandomBetween(float min, float max)
	{
		return (float) (min + ((Math.random()) * (max - min)));
	}

	/**
	 * Treats the parameter as a fraction, scales it by 100 and rounds to the nearest whole
	 * percent. For example, 0.125f becomes 12.5, which rounds to 13 and gives "13%".
	 */
	public static String getPercentParameterString(float parameter)
	{
		return (Math.round(parameter * 100) + "%");
	}

	/**
	 * Only 1 to 15 are written as Roman numerals. 0 gives "0", and any other value, including
	 * negatives and 16 and above, is returned as ordinary decimal digits, so 16 gives "16".
	 */
	public static String getRomanNumber(int number)
	{
		final String romanNumber;
		if (number == 0)
		{
			romanNumber = "0";
		}
		else
		{
			if (number == 1)
			{
				romanNumber = "I";
			}
			else
			{
				if (number == 2)
				{
					romanNumber = "II";
				}
				else
				{
					if (number == 3)
					{
						romanNumber = "III";
					}
					else
					{
						if (number == 4)
						{
							romanNumber = "IV";
						}
						else
						{
							if (number == 5)
							{
								romanNumber = "V";
							}
							else
							{
								if (number == 6)
								{
									romanNumber = "VI";
								}
								else
								{
									if (number == 7)
									{
										romanNumber = "VII";
									}
									else
									{
										if (number == 8)
										{
											romanNumber = "VIII";
										}
										else
										{
											if (number == 9)
											{
												romanNumber = "IX";
											}
											else
											{
												if (number == 10)
												{
													romanNumber = "X";
												}
												else
												{
													if (number == 11)
													{
														romanNumber = "XI";
													}
													else
													{
														if (number == 12)
														{
															romanNumber = "XII";
														}
														else
														{
															if (number == 13)
															{
																romanNumber = "XIII";
															}
															else
															{
																if (number == 14)
																{
																	romanNumber = "XIV";
																}
																else
																{
																	if (number == 15)
																	{
																		romanNumber = "XV";
																	}
																	else
																	{
																		romanNumber = Integer.toString(number);
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return romanNumber;
	}

	/**
	 * Class.toString() gives a "class " or "interface " prefix followed by the qualified name.
	 * Cutting after the last dot removes both the prefix and the package. A nested class keeps its
	 * "Outer$Inner" form, and a null object throws because getClass is called on it.
	 */
	public static String getClassName(Object object)
	{
		String objectString = object.getClass().toString();
		return objectString.substring(objectString.lastIndexOf(".") + 1, objectString.length());
	}

	/**
	 * Each name is resolved inside the unit.units package and created through its public
	 * no-argument constructor. If any step fails, the stack trace is printed and that name is
	 * skipped, so the result can be shorter than the input while keeping input order. The steps
	 * that can fail include an unknown class, a missing constructor, a constructor that throws, or
	 * a class that is not a Unit. A null quantityLimit means no limit.
	 */
	public static ArrayList<Unit> transformUnitClassNamesToUnitsObjects(ArrayList<String> unitClassNames, Integer quantityLimit)
	{
		ArrayList<Unit> units = new ArrayList<>();
		for (String unitClassName : unitClassNames)
		{
			// The limit counts only units that were built successfully, so a failed name does not
			// use up a slot. With names [A, Bad, B] and a limit of 2, the result holds A and B.
			// Once the limit is reached, the remaining names are passed over without being loaded.
			if (quantityLimit == null || units.size() < quantityLimit)
			{
				try
				{
					Class<?> next = Class.forName("com.caldalin.inconsolabletrial.unit.units." + unitClassName);
					// An empty parameter-type array selects the no-argument constructor.
					Class[] cArg = new Class[0];
					Constructor<?> cons = next.getConstructor(cArg);
					final Unit unit = (Unit) cons.newInstance();
					units.add(unit);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return units;
	}

	/**
	 * If both arrays are null, the result is null. If only one is null, the other array is
	 * returned as the same object, not a copy. If both are present, a new array holds a's elements
	 * followed by b's.
	 */
	public static <T> T[] mergeArrays(T[] a, T[] b)
	{
		if (a == null && b == null)
		{
			b = null;
		}
		else
		{
			if (a != null)
			{
				if (b == null)
				{
					b = a;
				}
				else
				{
					int aLen = a.length;
					int bLen = b.length;
					// The new array takes a's runtime component type, which a generic new T[]
					// cannot express. Elements of b must fit that type, or System.arraycopy throws
					// ArrayStoreException.
					@SuppressWarnings("unchecked")
					T[] c = (T[]) Array.newInstance(a.getClass().getComponentType(), aLen + bLen);
					System.arraycopy(a, 0, c, 0, aLen);
					System.arraycopy(b, 0, c, aLen, bLen);
					return c;
				}
			}
		}
		return b;
	}

	/**
	 * Contents are deleted depth-first before the folder itself, because File.delete fails on a
	 * directory that is not empty. The results of the nested deletes are ignored, so a file that
	 * cannot be removed shows up only as a false from the final delete. A plain file is deleted
	 * directly, and a path that does not exist returns false.
	 */
	public static boolean deleteFolder(File folder)
	{
		if (folder.exists())
		{
			File[] files = folder.listFiles();
			// listFiles returns null for a path that is not a directory or when the listing fails,
			// so the loop is skipped in those cases.
			if (files != null)
			{
				for (File file : files)
				{
					if (file.isDirectory())
					{
						deleteFolder(file);
					}
					else
					{
						file.delete();
					}
				}
			}
		}
		return folder.delete();
	}

	/**
	 * Whole-valued floats are printed without a fraction: 3.0f gives "3" while 2.5f gives "2.5".
	 * The test compares the truncated int value with the original float.
	 */
	public static String getFloatIfNeededRoundedParameter(float parameter)
	{
		String string;
		if (((int) parameter - parameter) == 0)
		{
			string = Integer.toString((int) parameter);
		}
		else
		{
			string = Float.toString(parameter);
		}
		return string;
	}

	/**
	 * Removes the remainder so the result is rounded toward zero to a multiple of the second
	 * argument. For example, (1234, 100) gives 1234 - 34 = 1200, and (-1234, 100) gives -1200. A
	 * second argument of 0 throws ArithmeticException.
	 */
	public static int numberContraction(int number, int digits)
	{
		return (number - number % digits);
	}

	public static String boolAsString(boolean bool)
	{
		if(bool)
		{
			return com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn ? "yes" : "да";
		}
		else
		{
			return com.caldalin.inconsolabletrial.parameters.GameSettings.languageEn ? "no" : "нет";
		}
	}

	/**
	 * Unlike the other label methods, a value with no case here returns null instead of throwing.
	 * A null unitClass throws NullPointerException when the switch runs.
	 */
	public static String unitClassToString(Unit.UnitClass unitClass, boolean languageEn)
	{
		String s;
		switch (unitClass)
		{
			case Warrior:
				s = languageEn ? "Warrior" : "Воин";
				break;
			case Burglar:
				s = languageEn ? "Burglar" : "Разбойник";
				break;
			case Mage:
				s = languageEn ? "Mage" : "Маг";
				break;
			case Archer:
				s = languageEn ? "Archer" : "Лучник";
				break;
			case Giant:
				s = languageEn ? "Giant" : "Великан";
				break;
			case Support:
				s = languageEn ? "Support" : "Поддержка";
				break;
			default:
				s = null;
				break;

		}
		return s;
	}

	/**
	 * Only the two unit types listed are mapped; any other value throws IllegalArgumentException.
	 */
	public static String unitUnitTypeToString(Unit.UnitType unitType, boolean languageEn)
	{
		String s;
		switch (unitType)
		{
			case RegularUnit:
				s = languageEn ? "Regular unit" : "Рядовой воин";
				break;
			case Hero:
				s = languageEn ? "Hero" : "Герой";
				break;
			default:
				throw new IllegalArgumentException();
		}
		return s;
	}

	/**
	 * Only easy and normal have labels, so any other difficulty throws IllegalArgumentException.
	 */
	public static String difficultyToString(ParametersGlobal.Difficulty difficulty, boolean languageEn)
	{
		String s;
		switch (difficulty)
		{
			case easy:
				s = languageEn ? "Easy" : "Легкий";
				break;
			case normal:
				s = languageEn ? "Normal" : "Средний";
				break;
			default:
				throw new IllegalArgumentException();
		}
		return s;
	}

	/**
	 * Only first and second have labels, so any other line value throws IllegalArgumentException.
	 */
	public static String unitPreferredLineToString(Unit.PreferredLine preferredLine, boolean languageEn)
	{
		String s;
		switch (preferredLine)
		{
			case first:
				s = languageEn ? "First line" : "Первая линия";
				break;
			case second:
				s = languageEn ? "Second line" : "Вторая линия";
				break;
			default:
				throw new IllegalArgumentException();
		}
		return s;
	}

	/**
	 * Each listed race maps to its English or Russian name. A race added later without a case here
	 * throws IllegalArgumentException.
	 */
	public static String unitRaceToString(Unit.Race race, boolean languageEn)
	{
		String s;
		switch (race)
		{
			case Orc:
				s = languageEn ? "Orc" : "Орк";
				break;
			case Dwarf:
				s = languageEn ? "Dwarf" : "Гном";
				break;
			case Human:
				s = languageEn ? "Human" : "Человек";
				break;
			case Undead:
				s = languageEn ? "Undead" : "Нежить";
				break;
			case Elf:
				s = languageEn ? "Elf" : "Эльф";
				break;
			case Gnoll:
				s = languageEn ? "Gnoll" : "Гнолл";
				break;
			case WildAnimal:
				s = languageEn ? "Wild animal" : "Дикий зверь";
				break;
			case GoblinsOgres:
				s = languageEn ? "Goblins and ogres" : "Гоблины и огры";
				break;
			case Harpy:
				s = languageEn ? "Harpy" : "Гарпия";
				break;
			case HumansElfs:
				s = languageEn ? "Humans and elfs" : "Люди и эльфы";
				break;
			case Werewolf:
				s = languageEn ? "Werewolf" : "Оборотень";
				break;
			case Cultist:
				s = languageEn ? "Cultist" : "Сектант";
				break;
			case Barbarian:
				s = languageEn ? "Barbarian" : "Варвар";
				break;
			case Dinosaur:
				s = languageEn ? "Dinosaur" : "Динозавр";
				break;
			case Medusa:
				s = languageEn ? "Medusa" : "Медуза";
				break;
			case Insect:
				s = languageEn ? "Insect" : "Насекомое";
				break;
			case Ent:
				s = languageEn ? "Ent" : "Энт";
				break;
			case LizardMan:
				s = languageEn ? "Lizardman" : "Ящеролюд";
				break;
			case Beast:
				s = languageEn ? "Beast" : "Монстр";
				break;
			case Demon:
				s = languageEn ? "Demon" : "Демон";
				break;
			case Dragon:
				s = languageEn ? "Dragon" : "Дракон";
				break;
			case Naga:
				s = languageEn ? "Naga" : "Нага";
				break;
			case Elemental:
				s = languageEn ? "Elemental" : "Элементаль";
				break;
			case Spider:
				s = languageEn ? "Spider" : "Паук";
				break;
			case Sphinx:
				s = languageEn ? "Sphinx" : "Сфинкс";
				break;
			case AncientGod:
				s = languageEn ? "Ancient god" : "Древний бог";
				break;
			case Unique:
				s = languageEn ? "Unique" : "Уникальный";
				break;
			default:
				throw new IllegalArgumentException();
		}
		return s;
	}


	/**
	 * Elements are appended in iteration order through StringBuilder.append(Object), so a null
	 * element appears as "null". The delimiter goes only between elements, so [a, b, c] with ", "
	 * gives "a, b, c" and an empty collection gives "".
	 */
	public static String join(Collection s, String delimiter)
	{
		StringBuilder builder = new StringBuilder();
		Iterator iter = s.iterator();
		while (iter.hasNext())
		{
			builder.append(iter.next());
			// Exiting after the last element, before the delimiter is appended, keeps a delimiter
			// off the end.
			if (!iter.hasNext())
			{
				break;
			}
			builder.append(delimiter);
		}
		return builder.toString();
	}

	/**
	 * A null bound switches off that side of the check. The min test runs first and the else-if
	 * applies at most one bound, so when min > max a number below min returns min. A null number
	 * throws on unboxing whenever a bound is not null, and passes through unchanged when both
	 * bounds are null.
	 */
	public static Float checkNumberBorders(Float number, Float min, Float max)
	{
		if (min != null && number < min)
		{
			number = min;
		}
		else if (max != null && number > max)
		{
			number = max;
		}
		return number;
	}
}

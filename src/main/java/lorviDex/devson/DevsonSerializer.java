/*
 * Turns the Tag-annotated fields of an object, inherited ones included, into a DevsonObject by
 * reflection. serialize passes each collected field to serializeField, which skips untagged and
 * null fields, merges Marker fields straight into the output and otherwise fills a fresh
 * DevsonValue through serializeValue. serializeValue recurses into arrays, lists and any object
 * whose class has tagged fields of its own.
 */
package lorviDex.devson;

import lorviDex.annotation.Marker;
import lorviDex.annotation.Tag;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DevsonSerializer
{
	/** Serializes all {@link Tag} annotated fields of the given object into a new {@link DevsonObject}. */
	public final static DevsonObject serialize(Object object) throws DevsonException
	{
		DevsonObject out = new DevsonObject();
		try
		{
			Class objClass = object.getClass();
			List<Field> fields = collectFields(new ArrayList<Field>(), objClass);
			for(Field field : fields)
			{
				serializeField(out, object, field);
			}
		}
		catch(IllegalAccessException e)
		{
			// an inaccessible field ends serialization; the partial result is returned
		}
		return out;
	}
	
	private final static void serializeField(DevsonObject out,
	                                         Object object,
	                                         Field field) throws DevsonException, IllegalAccessException
	{
		Tag tagAnn = field.getAnnotation(Tag.class);
		if(tagAnn == null)
			return;
		Object fieldValue = getFieldValue(field, object);
		if(fieldValue == null)
			return;
		if(field.getAnnotation(Marker.class) != null)
		{
			if(!(fieldValue instanceof DevsonObject))
				throw new DevsonException("Fields annotated with DevsonContainer must be of type DevsonObj");
			// The keys of the marker object land at this same level, replacing earlier keys of the
			// same name.
			out.merge((DevsonObject) fieldValue);
		}
		else
		{
			DevsonValue value = new DevsonValue();
			// The value is registered before it is filled; serializeValue then appends to this
			// same instance.
			out.setValue(fieldName(tagAnn, field), value);
			serializeValue(value, fieldValue);
		}
	}
	
	private final static void serializeValue(DevsonValue devValue,
	                                         Object fieldValue) throws DevsonException, IllegalAccessException
	{
		Class<?> valueClass = fieldValue.getClass();
		if(valueClass.isArray())
		{
			int length = Array.getLength(fieldValue);
			for(int i = 0; i < length; i++)
			{
				// Elements are appended to the same DevsonValue, so nested arrays flatten and
				// mixed element types throw DevsonTypeException. For the array itself, the steps
				// below find no fields and no matching type, so nothing more is added.
				serializeValue(devValue, Array.get(fieldValue, i));
			}
		}
		List<Field> fields = collectFields(new ArrayList<Field>(), valueClass);
		boolean tagged = hasAnnotatedFields(fields);
		// A class with any tagged field, its own or inherited, becomes a nested object instead of
		// a scalar.
		if(tagged)
		{
			DevsonObject obj = new DevsonObject();
			devValue.setObject(obj);
			for(Field field : fields)
			{
				serializeField(obj, fieldValue, field);
			}
		}
		else
		{
			// Types not listed here, such as Double, add nothing and leave the value empty.
			if(fieldValue instanceof Boolean)
				devValue.setBoolean(((Boolean) fieldValue).booleanValue());
			else if(fieldValue instanceof Long)
				devValue.setLong(((Long) fieldValue).longValue());
			else if(fieldValue instanceof String)
				devValue.setString((String) fieldValue);
			else if(fieldValue instanceof Integer)
				devValue.setInt(((Integer) fieldValue).intValue());
			else if(fieldValue instanceof Float)
				devValue.setFloat(((Float) fieldValue).floatValue());
			else if(fieldValue instanceof List)
			{
				for(Object subValue : (List<?>) fieldValue)
				{
					serializeValue(devValue, subValue);
				}
			}
		}
	}
	
	private final static String fieldName(Tag tagAnn, Field field)
	{
		String tag = tagAnn.value();
		if(tag.equals(""))
			tag = field.getName();
		return tag;
	}
	
	private final static Object getFieldValue(Field field, Object object) throws IllegalAccessException
	{
		field.setAccessible(true);
		return field.get(object);
	}
	
	private final static boolean hasAnnotatedFields(List<Field> fields)
	{
		for(Field f : fields)
		{
			if(f.isAnnotationPresent(Tag.class))
			{
				return true;
			}
		}
		return false;
	}
	
	/**Collects all fields of the given class and all it's superclasses.<br/>
	 * The given list is used to store the collected fields. */
	public final static List<Field> collectFields(List<Field> superList, Class<?> cls)
	{
		Field[] fields = cls.getDeclaredFields();
		// Fields of the subclass come before those of its superclasses in the list.
		superList.addAll(Arrays.asList(fields));
		Class<?> superClass = cls.getSuperclass();
		// isAssignableFrom(Object.class) holds only when superClass is Object itself, so the
		// fields of Object are never collected.
		if(superClass != null && !superClass.isAssignableFrom(Object.class))
		{
			superList = collectFields(superList, superClass);
		}
		return superList;
	}
}

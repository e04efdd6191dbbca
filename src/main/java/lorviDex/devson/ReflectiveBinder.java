/*
 * Copies a DevsonObject back into the Tag-annotated fields of an existing object, the reverse of
 * DevsonSerializer. bind looks up each tagged field by its tag or, if the tag is empty, by its
 * field name, and passes the value to assignValue. assignValue fills arrays, lists, nested objects
 * or plain fields, and calls bind again for nested objects.
 */
package lorviDex.devson;

import lorviDex.annotation.Marker;
import lorviDex.annotation.Tag;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class ReflectiveBinder
{
	public static Object bind(Object object, DevsonObject editable) throws DevsonException
	{
		Class objClass = object.getClass();
		List<Field> fields = DevsonSerializer.collectFields(new ArrayList<Field>(), objClass);
		for(Field field : fields)
		{
			try
			{
				Tag tagAnn = field.getAnnotation(Tag.class);
				if(tagAnn != null)
				{
					String tag = tagAnn.value();
					if(tag.equals(""))
						tag = field.getName();
					if(field.getAnnotation(Marker.class) != null)
					{
						field.setAccessible(true);
						// A Marker field receives the whole source object, not one keyed value.
						field.set(object, editable);
						continue;
					}
					DevsonValue value = editable.getValue(tag);
					if(value == null)
					{
						// A missing key throws only when the tag is enabled; otherwise the field
						// keeps its current value.
						if(tagAnn.enabled())
							throw new DevsonException("Required value "+tag+" not found");
						continue;
					}
					field.setAccessible(true);
					Object old = field.get(object);
					Class fieldClass = field.getType();
					try
					{
						assignValue(value, old, field, fieldClass, object);
					}
					catch(IllegalArgumentException e)
					{
						// Field.set and Array.set throw IllegalArgumentException when a stored
						// type does not fit the field.
						throw new DevsonException("Could not assign value "+tag+"  to field '"+field.getName()+"'");
					}
				}
			}
			catch (IllegalAccessException | InstantiationException e)
			{
				throw new DevsonException(e);
			}
		}
		return object;
	}
	
	private static void assignValue(DevsonValue value,
	                                Object old, Field field, Class fieldClass,
	                                Object object) throws DevsonException, IllegalAccessException, InstantiationException
	{
		List values = value.values;
		if(values.size() == 0)
		{
			// An empty value leaves the field unchanged, since setFieldValue ignores null.
			setFieldValue(field, object, null);
			return;
		}
		if(fieldClass.isArray())
		{
			int count = values.size();
			Class arrayClass = fieldClass.getComponentType();
			Object array = Array.newInstance(arrayClass, count);
			for(int k = 0; k < count; k++)
			{
				// type bit 0x10: the value holds nested objects
				if((value.type & 0x10) != 0)
				{
					// Element classes need an accessible no-arg constructor for newInstance.
					Object sub = arrayClass.newInstance();
					bind(sub, value.getObject(k));
					Array.set(array, k, sub);
				}
				else
					Array.set(array, k, values.get(k));
			}
			setFieldValue(field, object, array);
		}
		else if(List.class.isAssignableFrom(fieldClass))
		{
			List list = (List) old;
			if(list == null)
			{
				list = new ArrayList();
				// An existing list is cleared and refilled in place, so setFieldValue and its
				// final check run only when a new list is created.
				setFieldValue(field, object, list);
			}
			else
				list.clear();
			int count = values.size();
			for(int k = 0; k < count; k++)
			{
				if((value.type & 0x10) != 0)
				{
					ParameterizedType type = (ParameterizedType) field.getGenericType();
					// The field must be declared with a class as its type argument, e.g. a List of
					// a concrete class, not a raw List.
					Class arrayClass = (Class) type.getActualTypeArguments()[0];
					Object elem = arrayClass.newInstance();
					bind(elem, value.getObject(k));
					list.add(elem);
				}
				else
					list.add(values.get(k));
			}
		}
		else
		{
			if((value.type & 0x10) != 0)
			{
				// An existing nested instance is rebound, so its fields that are absent from the
				// data keep their values.
				if(old == null)
					old = fieldClass.newInstance();
				bind(old, value.getObject(0));
				setFieldValue(field, object, old);
			}
			else
			{
				setFieldValue(field, object, values.get(0));
			}
		}
	}
	
	private static void setFieldValue(Field field, Object object, Object value) throws IllegalAccessException
	{
		if((field.getModifiers() & Modifier.FINAL) != 0)
			throw new IllegalAccessError("Field "+field.getName()+" is maked final");
		if(value != null)
			field.set(object, value);
	}
}

/*
 * Reflection-based clone, equals and toString for value objects, all driven by the public get
 * methods of the runtime class. Each lists getClass().getMethods(), keeps names starting with get,
 * and drops getClass and methods whose declaring class has no public constructor. Then it either
 * copies getter values into matching setters on a new instance, compares getter and public field
 * values pairwise, or prints each getter value. Subclasses need public no-argument getters; clone
 * also needs a public no-argument constructor and setters named like the getters.
 */
package com.jallatix.android.ad.request;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

public abstract class AbsValueObject {

	@Override
	public Object clone() {
		String clazz = this.getClass().getName();
		Object cloneObject = null;
		try {
			// newInstance needs a public no-argument constructor; if it fails, the outer catch
			// swallows the error and clone returns null.
			cloneObject = Class.forName(clazz).newInstance();
			Method[] methods = this.getClass().getMethods();
			// 准备克隆每个属性
			for (int i = 0; i < methods.length; i++) {
				String methodName = methods[i].getName();
				if (methodName.startsWith("get")) {
					Class<?> declarClass = methods[i].getDeclaringClass();// 最原始声明该方法的类
					// 如果没有public构造函数，则不予考虑。从该处可以过滤掉所有接口
					if (declarClass.getConstructors().length == 0) {
						continue;
					}

					// 如果不是接口，且有参数，则不考虑。
					if (!declarClass.isInterface() && methods[i].getParameterTypes().length > 0) {
						continue;
					}

					if (methodName.equals("getClass")) {// 忽略类对象
						continue;
					}
					for (int k = 0; k < methods.length; k++) {// get对应寻找set
						String setterName = methods[k].getName();
						if (!setterName.startsWith("set")) {
							continue;
						}
						// Pairs setX with getX by swapping the leading s for g, so setName matches
						// getName; every same-named setter is tried, and any failing invoke jumps
						// to the outer catch and leaves the remaining properties unset.
						String gettername = "g" + setterName.substring(1);
						if (gettername.equals(methodName)) {
							Object args[] = new Object[1];
							// 调用当前属性的get方法
							args[0] = methods[i].invoke(this, null);
							// 调用新建对象的set方法
							methods[k].invoke(cloneObject, args);
						}
					}
				}
			}
		} catch (Exception e) {

		}
		return cloneObject;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}

		// An exact runtime class match is required, so a subclass instance never equals an
		// instance of its superclass.
		if (!obj.getClass().equals(this.getClass())) {
			// 两个类的类型都不一样，肯定不相同
			return false;
		}

		// result starts true, so objects with no readable getters or fields compare equal; both
		// loops stop at the first mismatch.
		boolean result = true;
		Method[] methods = this.getClass().getMethods();
		// getFields returns only public fields, inherited ones included.
		Field[] fields = this.getClass().getFields();

		// 对this中的定义的每个方法（包含继承的方法）
		for (int i = 0; result && i < methods.length; i++) {
			try {
				String methodName = methods[i].getName();
				if (!methodName.startsWith("get")) {
					continue;
				}
				// 最原始声明该方法的类
				Class<?> declarClass = methods[i].getDeclaringClass();
				// 如果没有public构造函数，则不予考虑。从该处可以过滤掉所有接口
				if (declarClass.getConstructors().length == 0) {
					continue;
				}
				// 如果不是接口，且有参数，则不考虑。
				if (!declarClass.isInterface() && methods[i].getParameterTypes().length > 0) {
					continue;
				}
				if (methodName.equals("getClass")) {// 忽略类对象
					continue;
				}
				String propertyName = methodName.trim().substring(3);
				Object obj1 = methods[i].invoke(this, null); // 本对象中的值
				Object obj2 = methods[i].invoke(obj, null); // 传进的值
				// A null here with a non-null there gives obj2.equals(null); both null leaves
				// result unchanged.
				if (obj1 != null) {
					// 当obj1有意义时
					result = obj1.equals(obj2);
				} else if (obj2 != null) {
					// 当obj2有意义时
					result = obj2.equals(obj1);
				}
			} catch (Exception e) {
				// A getter that throws is skipped, so it cannot make the objects unequal.
				continue;
			}
		}
		// 对this中的定义的每个public域（包含继承的域）
		for (int i = 0; result && i < fields.length; i++) {// 再尝试对域操作
			try {
				Object obj1 = fields[i].get(this);
				Object obj2 = fields[i].get(obj);
				if (obj1 != null) {
					// 当obj1有意义时
					result = obj1.equals(obj2);
				} else if (obj2 != null) {
					// 当obj2有意义时
					result = obj2.equals(obj1);
				}
			} catch (Exception e) {
				continue;
			}
		}
		return result;
	}

	@Override
	public String toString() {
		Method[] methods = this.getClass().getMethods();
		// The prefix comes from Object.toString, class name followed by @ and the hash code in
		// hex.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" = {\r\n");
		for (int i = 0; i < methods.length; i++) {
			try {
				String methodName = methods[i].getName();
				if (!methodName.startsWith("get")) {
					continue;
				}
				Class<?> declarClass = methods[i].getDeclaringClass();
				if (declarClass.getConstructors().length == 0) {
					continue;
				}

				if (declarClass.isInterface()) {
					continue;
				}

				if (methods[i].getParameterTypes().length > 0) {
					continue;
				}
				if (methodName.equals("getClass"))// 忽略类对象
				{
					continue;
				}
				String propertyName = methodName.trim().substring(3);
				// 首字小写
				propertyName = propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1);
				Object o = methods[i].invoke(this, null);
				if (o instanceof Calendar) {
					Calendar cal = (Calendar) o;
					String s = cal.toString();
					result.append("\t").append(propertyName).append(" = ").append(s).append("\r\n");
				} else {
					result.append("\t").append(propertyName).append(" = ").append(o).append("\r\n");
				}
			} catch (Exception e) {
				continue;
			}
		}
		result.append("}\r\n");
		return result.toString();
	}

}

/*
 * Finds a field on a given object whose value, or whose declared type, declares exactly five
 * methods with one fixed set of signatures, and swaps in a dynamic proxy. hookField picks the
 * field and checks it with isObjectSignatureMatch or isSignatureMatch, which both join
 * buildSignature strings and compare them to one literal. ReportInvocationHandler turns calls to
 * the ten-argument boolean method into a CrashRecord for reportCrash, then forwards every call to
 * the original object, or returns a type default when there was none.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

import com.tencent.gaya.foundation.monitor.bugly.BuglyQQMonitor;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class BuglyQQProxyMonitor extends BuglyQQMonitor {
	/**
	 * Method signatures in the form returnType:(paramType1,paramType2,...)$$,
	 * concatenated for all declared methods of the hooked type.
	 */
	private final String fullSignature     = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$";
	private final String signaturePrefix   = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$";

	public static String methodSignature(final Method method) {
		return buildSignature(method);
	}


	/**
	 * Builds returnType:(p1,p2,)$$ from Class.getName values, with a comma after every parameter.
	 * Example: boolean f(boolean, String) gives boolean:(boolean,java.lang.String,)$$ and void g()
	 * gives void:()$$; arrays use JVM names such as [B for byte[].
	 */
	private static String buildSignature(Method method) {
		final StringBuilder builder    = new StringBuilder();
		Class<?>[]          paramTypes = method.getParameterTypes();
		builder.append(method.getReturnType().getName());
		builder.append(':');
		builder.append('(');

		for (int i = 0; i < paramTypes.length; i++) {
			Class<?> paramType = paramTypes[i];
			builder.append(paramType.getName());
			builder.append(',');
		}
		builder.append(')');
		builder.append('$');
		builder.append('$');
		return builder.toString();
	}

	/**
	 * Matches on the type's own declared methods, not inherited ones. Null, or a type with no
	 * declared methods, gives false. The joined text is compared to one literal in the order
	 * getDeclaredMethods returns, so any extra, missing or reordered method gives false.
	 */
	private static boolean isSignatureMatch(Class<?> clazz) {
		if (null == clazz) return false;
		Method[]      methods = clazz.getDeclaredMethods();
		StringBuilder builder = new StringBuilder();
		for (Method method : methods) {
			builder.append(buildSignature(method));
		}
		String signature = builder.toString();
		if (clazz.isInterface()) {
			if (!"boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$".equals(signature)) {
				return false;
			}
		}
		return !TextUtils.isEmpty(signature) && "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$".equals(signature);
	}

	/**
	 * Same test applied to the runtime class of a live object, so that implementing class must
	 * itself declare exactly these five methods.
	 */
	private static boolean isObjectSignatureMatch(Object cls) {
		if (null == cls) return false;
		Method[]      methods = cls.getClass().getDeclaredMethods();
		StringBuilder builder = new StringBuilder();
		for (Method method : methods) {
			builder.append(buildSignature(method));
		}
		String signature = builder.toString();
		if (cls.getClass().isInterface()) {
			if (!"boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$".equals(signature)) {
				return false;
			}
		}
		return !TextUtils.isEmpty(signature) && "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$".equals(signature);
	}

	/**
	 * Reports matching calls, then delegates to target; with a null target it returns per-type
	 * defaults instead of delegating.
	 */
	public final class ReportInvocationHandler implements InvocationHandler {
		public final Object target;

		public ReportInvocationHandler(final Object target) {
			this.target = target;
		}

		@Override
		public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
			try {
				String signature = methodSignature(method);
				// Only the ten-argument boolean method is reported; all other calls go straight to
				// forwarding.
				if (signature.equals("boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$")) {
					// Report the intercepted crash record
					CrashRecordUtils.getInstance();

					// Mapping: args[0] is the boolean, args[1], args[3] and args[4] are strings,
					// then a fixed -1, args[5] as the long, and args[6] to args[9]; args[2] is not
					// copied.
					CrashRecordUtils.CrashRecord crashRecord = new CrashRecordUtils.CrashRecord(
						(Boolean) args[0],
						(String) args[1],
						(String) args[3],
						(String) args[4],
						-1,
						(Long) args[5],
						(String) args[6],
						(String) args[7],
						(String) args[8],
						(String) args[9]
					);
					reportCrash(crashRecord, "buglyqqpro");
				}
				CrashRecordUtils.getInstance();
			} catch (Exception ex) {
				// A failure while building or reporting the record is printed and swallowed, so
				// the call is still forwarded below.
				CrashRecordUtils.getInstance();
				ex.printStackTrace();
			}
			// Every method is forwarded, matched or not. Unchecked exceptions thrown by the target
			// are rethrown unwrapped.
			if (null != this.target) {
				try {
					return method.invoke(this.target, args);
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException) throw (RuntimeException) cause;
					if (cause instanceof Error) throw (Error) cause;
					// Checked causes are rethrown still wrapped in InvocationTargetException.
					throw e;
				}
			} else {
				// With no target, the result is a per-type default: "" for String, an empty array
				// for byte[], false for boolean, 0 for int, and null otherwise, which covers void.
				String typeStr = method.getGenericReturnType().toString();
				if (typeStr.equals("class java.lang.String")) {
					CrashRecordUtils.getInstance();
					return "";
				} else if (typeStr.equals("class [B")) {
					CrashRecordUtils.getInstance();
					return new byte[]{};
				} else if (typeStr.equals("boolean")) {
					CrashRecordUtils.getInstance();
					return false;
				} else if (typeStr.equals("int")) {
					CrashRecordUtils.getInstance();
					return 0;
				}
				CrashRecordUtils.getInstance();
				return null;
			}
		}
	}

	@Override
	public final boolean hookField(Object attachTo) {
		try {
			Class cls = attachTo.getClass();
			for (Field field : attachTo.getClass().getDeclaredFields()) {
				if (
					!field.getType().isPrimitive()
						&& !field.getType().getName().contains("java")
						&& !field.getType().getName().contains("android")
					) {
					String name = field.getName();
					String type = field.getType().getName();
					// isAccessible records that this method made the field accessible, so the flag
					// can be reset after writing.
					boolean isAccessible = true;
					if (!field.isAccessible()) {
						field.setAccessible(true);
					} else {
						isAccessible = false;
					}
					Object target = field.get(attachTo);
					if (isObjectSignatureMatch(target)) {
						// The proxy implements the interfaces the target's class declares
						// directly, and is defined in attachTo's class loader, so those interfaces
						// must be visible from it.
						Class[] ifsImpl = target.getClass().getInterfaces();
						int     ifLength = ifsImpl.length;
						Object proxy = Proxy.newProxyInstance(attachTo.getClass().getClassLoader(), ifsImpl, new ReportInvocationHandler(target));
						field.set(attachTo, proxy);
						if (isAccessible) {
							field.setAccessible(false);
						}
						return true;
					} else if (null == target) {
						if (hookCount > 0) {
							if (isSignatureMatch(field.getType())) {
								Class[] ifsImpl = new Class[]{field.getType()};
								int     ifLength =ifsImpl.length;
								// The field type itself is used as the proxy interface. If that
								// type is a class, newProxyInstance throws and the catch below
								// returns false.
								if(ifsImpl.length == 0){
									ifsImpl = new Class[1];
									ifsImpl[0] = field.getType();
								}
								Object proxy = Proxy.newProxyInstance(attachTo.getClass().getClassLoader(), ifsImpl, new ReportInvocationHandler(null));
								field.set(attachTo, proxy);
								if (isAccessible) {
									field.setAccessible(false);
								}
								return true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}

/*
 * Creates objects by reflection from a class name, from a Class, or from a Class with constructor
 * argument types; any exception is printed and turned into a null result.
 */
package com.calrezo.seller2.common.factory;

/**
 * 反射创建对象，失败返回 null
 */
public class BaseFactory {

    @SuppressWarnings("unchecked")
    public static <T> T newInstance(String className) {
        try {
            // The cast to T is unchecked, so a class of the wrong type passes here and fails with
            // ClassCastException where the caller assigns the result.
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T newInstance(Class<T> clazz, Class<?>[] argTypes, Object[] args) {
        try {
            // getConstructor finds only public constructors whose parameter types match argTypes
            // exactly.
            return clazz.getConstructor(argTypes).newInstance(args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

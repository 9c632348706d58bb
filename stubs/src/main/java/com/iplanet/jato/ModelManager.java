/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato;

import com.iplanet.jato.model.Model;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each model class one instance for the request. For an interface the class named
 * &lt;Interface&gt;Impl beside it is created.
 */
public class ModelManager {
    private final Map models = new HashMap();

    public Model getModel(Class modelClass) {
        Model model = (Model) models.get(modelClass);
        if (model == null) {
            try {
                Class impl = modelClass.isInterface()
                    ? Class.forName(modelClass.getName() + "Impl", true,
                        modelClass.getClassLoader())
                    : modelClass;
                model = (Model) impl.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create model "
                    + modelClass.getName(), e);
            }
            models.put(modelClass, model);
        }
        return model;
    }
}

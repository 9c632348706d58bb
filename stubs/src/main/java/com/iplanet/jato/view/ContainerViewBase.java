/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ExecutingModel;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.model.ModelExecutionContext;
import com.iplanet.jato.model.ModelExecutionContextBase;
import com.iplanet.jato.view.event.ChildDisplayEvent;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.event.RequestInvocationEvent;
import com.iplanet.jato.view.event.TiledViewRequestInvocationEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Children are registered by name and created by createChild on first use. The page shows
 * them in the order they were registered; begin&lt;Child&gt;Display(ChildDisplayEvent), where
 * the view has it, decides whether a child is shown.
 */
public class ContainerViewBase extends ViewBase implements ContainerView {
    /** Web action model types. */
    public static final int MODEL_TYPE_RETRIEVE = 1;
    public static final int MODEL_TYPE_DELETE = 3;

    private final Map childTypes = new LinkedHashMap();
    private final Map children = new HashMap();
    private DefaultModel defaultModel;

    public ContainerViewBase(View parent, String name) {
        super(parent, name);
    }

    protected void registerChild(String name, Class type) {
        childTypes.put(name, type);
    }

    protected View createChild(String name) {
        throw new IllegalArgumentException("Invalid child name [" + name + "]");
    }

    public View getChild(String name) {
        View child = (View) children.get(name);
        if (child == null) {
            child = createChild(name);
            children.put(name, child);
        }
        return child;
    }

    public String[] getChildNames() {
        return (String[]) childTypes.keySet().toArray(new String[0]);
    }

    public DisplayField getDisplayField(String name) {
        return (DisplayField) getChild(name);
    }

    public Object getDisplayFieldValue(String name) {
        return getDisplayField(name).getValue();
    }

    public void setDisplayFieldValue(String name, Object value) {
        getDisplayField(name).setValue(value);
    }

    public String getDisplayFieldStringValue(String name) {
        DisplayField field = getDisplayField(name);
        if (field instanceof DisplayFieldImpl) {
            return ((DisplayFieldImpl) field).stringValue();
        }
        Object value = field.getValue();
        return (value == null) ? null : value.toString();
    }

    public boolean getDisplayFieldBooleanValue(String name) {
        Object value = getDisplayFieldValue(name);
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        return (value != null) && Boolean.valueOf(value.toString()).booleanValue();
    }

    /**
     * The model of the fields bound to no other.
     */
    public Model getDefaultModel() {
        if (defaultModel == null) {
            defaultModel = new DefaultModel();
        }
        return defaultModel;
    }

    /**
     * The models this view retrieves (type 1) when it begins display, deletes (type 3), ...
     */
    public Model[] getWebActionModels(int modelType) {
        return new Model[0];
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        executeModels(MODEL_TYPE_RETRIEVE, new ModelExecutionContextBase("retrieve"));
    }

    public void executeAutoDeletingModels(ModelExecutionContext context)
            throws ModelControlException {
        executeModels(MODEL_TYPE_DELETE, context);
    }

    private void executeModels(int modelType, ModelExecutionContext context)
            throws ModelControlException {
        Model[] models = getWebActionModels(modelType);
        for (int i = 0; i < models.length; i++) {
            if (models[i] instanceof ExecutingModel) {
                ((ExecutingModel) models[i]).execute(context);
            }
        }
    }

    /**
     * Takes a posted value; path is the parameter's name below this view. A pressed button or
     * link is added to pressed as {container, child name}.
     */
    void mapRequestParameter(String path, String[] values, List pressed)
            throws ModelControlException {
        for (Iterator it = childTypes.keySet().iterator(); it.hasNext();) {
            String name = (String) it.next();
            if (path.equals(name)) {
                View child = getChild(name);
                if (child instanceof DisplayFieldImpl) {
                    DisplayFieldImpl field = (DisplayFieldImpl) child;
                    field.mapRequestValues(values);
                    if (field.isCommand() && values.length > 0) {
                        pressed.add(new Object[] {this, name});
                    }
                }
                return;
            }
            if (path.startsWith(name + "[") && path.indexOf("].", name.length()) > 0) {
                int end = path.indexOf("].", name.length());
                View child = getChild(name);
                if (child instanceof TiledViewBase) {
                    TiledViewBase tiled = (TiledViewBase) child;
                    int index = Integer.parseInt(path.substring(name.length() + 1, end));
                    // The posted tiles are the view's rows until it is shown again.
                    DatasetModel rows = tiled.getPrimaryModel();
                    if (rows != null && rows.getSize() <= index) {
                        rows.setSize(index + 1);
                    }
                    tiled.setTileIndex(index);
                    tiled.mapRequestParameter(path.substring(end + 2), values, pressed);
                    return;
                }
            }
            if (path.startsWith(name + ".")) {
                View child = getChild(name);
                if (child instanceof ContainerViewBase) {
                    ((ContainerViewBase) child).mapRequestParameter(
                        path.substring(name.length() + 1), values, pressed);
                    return;
                }
            }
        }
    }

    /**
     * Calls handle&lt;Child&gt;Request; false when this view has no such handler.
     */
    boolean invokeRequestHandler(String childName, RequestContext requestContext)
            throws Exception {
        Method handler;
        try {
            handler = getClass().getMethod("handle" + capitalize(childName) + "Request",
                new Class[] {RequestInvocationEvent.class});
        } catch (NoSuchMethodException e) {
            return false;
        }
        RequestInvocationEvent event = (this instanceof TiledView)
            ? new TiledViewRequestInvocationEvent(this, childName, requestContext,
                ((TiledView) this).getTileIndex())
            : new RequestInvocationEvent(this, childName, requestContext);
        invoke(handler, event);
        return true;
    }

    private boolean beginChildDisplay(String childName) throws ModelControlException {
        Method method;
        try {
            method = getClass().getMethod("begin" + capitalize(childName) + "Display",
                new Class[] {ChildDisplayEvent.class});
        } catch (NoSuchMethodException e) {
            return true;
        }
        try {
            return Boolean.TRUE.equals(invoke(method, new ChildDisplayEvent(this, childName)));
        } catch (ModelControlException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ModelControlException(e);
        }
    }

    private Object invoke(Method method, Object event) throws Exception {
        try {
            return method.invoke(this, new Object[] {event});
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw (Exception) cause;
        }
    }

    private static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * Writes the children shown, tiled views once a tile, as HTML.
     */
    void writeChildrenHtml(StringBuilder out) throws ModelControlException {
        String[] names = getChildNames();
        for (int i = 0; i < names.length; i++) {
            if (!beginChildDisplay(names[i])) {
                continue;
            }
            View child = getChild(names[i]);
            if (child instanceof ContainerViewBase) {
                ContainerViewBase container = (ContainerViewBase) child;
                container.beginDisplay(new DisplayEvent(container));
                out.append("<fieldset id=\"")
                    .append(DisplayFieldImpl.escape(container.getQualifiedName()))
                    .append("\">\n");
                if (container instanceof TiledView) {
                    TiledView tiled = (TiledView) container;
                    // the tiles are shown from the first, whichever tile a posted field set
                    tiled.resetTileIndex();
                    while (tiled.nextTile()) {
                        out.append("<div class=\"tile\">\n");
                        container.writeChildrenHtml(out);
                        out.append("</div>\n");
                    }
                } else {
                    container.writeChildrenHtml(out);
                }
                out.append("</fieldset>\n");
            } else if (child instanceof DisplayFieldImpl) {
                out.append("<div>");
                ((DisplayFieldImpl) child).writeHtml(out);
                out.append("</div>\n");
            }
        }
    }
}

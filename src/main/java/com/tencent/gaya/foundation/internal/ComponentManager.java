/*
 * Keeps a process-wide registry of component metadata and singleton instances, orders components
 * by their @SDKComp dependencies and creates them. resolveComponents builds a DependencyGraph
 * whose nodes share the entries cached by getCompInfo, so a priority raised in one node holds
 * wherever that class appears. topologicalSort turns those priorities into an order, and
 * obtainComponent creates or reuses each instance in that order. Both maps are plain HashMaps with
 * no locking, and raised priorities stay cached for later resolutions.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.foundation.api.comps.tools.SDKCache;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.BaseCompRefer;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.StatefullComponent;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.exception.IllegalDependentException;
import com.tencent.gaya.framework.tools.ReflectTool;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentManager {

    /**
     * One entry per class: first the priority-only entry made by getCompInfo, then, for a global
     * singleton, the entry carrying its instance, which replaces the first and copies its
     * priority.
     */
    static final Map<Class<? extends Component>, ComponentManager.ComponentInfo> globalInstances = new HashMap<>();
    /**
     * Per-scope singletons, one list per scope; lookups match each entry's scope and class.
     */
    static final Map<Integer, List<ComponentInfo>> scopedInstances = new HashMap<>();

    /**
     * Creates the entry on first use so every caller shares one object. Default components start
     * at priority 1000 and all others at 0, so defaults come first unless a dependency raises
     * another class past them.
     */
    public static ComponentManager.ComponentInfo getCompInfo(Class<? extends Component> compCls) {
        ComponentManager.ComponentInfo info = globalInstances.get(compCls);
        if (info == null) {
            // 默认组件以较高的初始优先级创建
            boolean isDefaultComponent = Streams.contains(Streams.asList(defaultComponents), compCls);
            if (isDefaultComponent) {
                info = new ComponentManager.ComponentInfo(compCls, (byte) 0);
            } else {
                info = new ComponentManager.ComponentInfo(compCls);
            }
            globalInstances.put(compCls, info);
        }
        return info;
    }

    /**
     * Singletons are looked up in globalInstances or in the scope's list, depending on the global
     * flag; a stored entry with no component counts as absent. A new instance comes from the
     * implementation class registered for the scope, or else from a dynamic proxy of compType.
     * Non-singletons get a fresh instance on every call and are never recorded.
     */
    @SuppressWarnings("unchecked")
    public static <C extends Component> C obtainComponent(final int scope, final Class<C> compType) {
        SDKComp anno = compType.getAnnotation(SDKComp.class);
        if (anno == null) {
            throw new IllegalDependentException("组件必须添加@SDKComp注解声明：" + compType);
        }
        final boolean global = anno.global();
        final boolean singleton = anno.singleton();
        Class implCls = BaseCompRefer.getComponentImplClass(scope, compType);
        C instance = null;
        if (singleton) {
            ComponentManager.ComponentInfo info = null;
            if (global) { //单例组件
                info = globalInstances.get(compType);
            } else {  //范围单例
                List<ComponentInfo> infos = scopedInstances.get(scope);
                if (infos != null) {
                    info = Streams.singleWhere(infos,
                            new Streams.FindFilter<ComponentInfo>() {
                                @Override
                                public boolean find(ComponentInfo value) {
                                    return value.scope == scope
                                            && value.componentClass == compType;
                                }
                            });
                }
            }
            if (info != null) {
                instance = (C) info.component;
            }
        }
        if (instance == null) { //生成实例
            if (implCls != null) {
                instance = (C) ReflectTool.newInstance(implCls);
            }
            if (instance == null) { //尝试动态代理
                instance = (C) ReflectTool.newProxyInstance(compType);
            }
            if (singleton) {    //单例管理
                ComponentManager.ComponentInfo info = new ComponentManager.ComponentInfo(compType);
                info.scope = scope;
                info.component = instance;
                if (global) {   //单例组件
                    // Checked after creation but before storing, so a stateful global singleton is
                    // discarded and never cached.
                    if (StatefullComponent.class.isAssignableFrom(instance.getClass())) {
                        throw new IllegalDependentException(
                                "全局单例组件["+compType+"]必须是继承Stateless" +
                                        "Component类");
                    }
                    // Keeps the priority earned in dependency sorting for the entry that replaces
                    // the cached one.
                    info.priority = getCompInfo(compType).priority;
                    globalInstances.put(compType, info);
                } else { //范围单例
                    List<ComponentInfo> infos = scopedInstances.get(scope);
                    if (infos == null) {
                        infos = new ArrayList<>();
                        scopedInstances.put(scope, infos);
                    }
                    infos.add(info);
                }

            }
        }
        return instance;
    }

    /**
     * Builds one refer per default component whose module is not empty, located by class name
     * through this class's loader. Module Log with prefix x gives
     * com.tencent.gaya.x.CompRefer_Log, and an empty prefix gives com.tencent.gaya.CompRefer_Log.
     * If the lookup or the instance is null, that component is skipped.
     */
    private List<ComponentRefer> loadComponentRefers() {
        List<ComponentRefer> providers = new ArrayList<>();
        ClassLoader classLoader = ComponentManager.class.getClassLoader();
        for (Class<? extends Component> c : defaultComponents) {
            final SDKComp
                    anno = c.getAnnotation(SDKComp.class);
            if (anno == null) {
                throw new IllegalDependentException("组件必须添加@SDKComp注解声明：" +
                        "" + c);
            }

            String componentName = anno.module();
            String referClsPrefix = anno.referClsPrefix();
            if (!TextUtils.isEmpty(componentName)) {
                String className;
                if (!TextUtils.isEmpty(referClsPrefix)) {
                    className = "com.tencent.gaya."+anno.referClsPrefix()+".CompRefer_"+componentName;
                }else{
                    className = "com.tencent.gaya.CompRefer_"+componentName;
                }
                Class cls = ReflectTool.findClass(className, classLoader);
                if (cls != null) {
                    ComponentRefer refer = (ComponentRefer) ReflectTool.newInstance(cls);
                    if (refer != null) {
                        providers.add(refer);
                    }
                }
            }
        }
        return providers;
    }

    @SuppressWarnings("unchecked")
    public static List<ComponentInfo> resolveComponents(final int scope,
                                                        /*组件顺序可能会被调整*/Set<Class<? extends Component>> compClassSet) {
        final DependencyGraph graph = new DependencyGraph();
        //图构建
        for (Class<? extends Component> compCls : compClassSet) {
            DependencyNode node = new DependencyNode(compCls);
            SDKComp anno = compCls.getAnnotation(SDKComp.class);
            if (anno == null) {
                throw new IllegalDependentException("组件必须添加@SDKComp注解声明：" + compCls);
            }
            Class<? extends Component>[] dependencies = anno.dependencies();
            // A dependency listed twice is reduced to one through the HashSet.
            dependencies = new HashSet<>(Streams.asList(dependencies))
                    .toArray(new Class[0]);
            node.addDependencies(new ArrayList<>(Streams.asList(dependencies)));
            graph.addNode(node);
        }
        //组件拓扑依赖排序
        List<Class<? extends Component>> sortedComps = graph.topologicalSort();
        //顺序实例化
        List<ComponentInfo> instances = new ArrayList<>();
        for (Class<? extends Component> compCls : sortedComps) {
            Component instance = obtainComponent(scope, compCls);
            if (instance != null) {
                ComponentManager.ComponentInfo info =
                        new ComponentManager.ComponentInfo(compCls);
                info.scope = scope;
                info.component = instance;
                instances.add(
                        info
                );
            }
        }
        return instances;
    }

    /**
     * Refers for the default components go first, then the addons; only BaseCompRefer instances
     * are installed, and others are skipped.
     */
    public final void installComponentRefers(List<ComponentRefer> addons) {
        List<ComponentRefer> providers = loadComponentRefers();
        if (addons != null) {
            providers.addAll(addons);
        }
        for (ComponentRefer provider : providers) {
            if (provider instanceof BaseCompRefer) {
                ((BaseCompRefer) provider).installRefers();
            }
        }
    }


    static final Class<? extends Component>[] defaultComponents = new Class[]{
            SDKFunc.class,
            SDKLog.class,
            SDKFileFinder.class,
            SDKCache.class,
            SDKCloudControl.class,
            SDKInfo.class,
            SDKNetwork.class,
            SDKProtocol.class,
            SDKJobs.class,
            SDKCrashMonitor.class,
            SDKReport.class,
    };

    /**
     * Entries made only by getCompInfo keep scope 0, so a class that has merely been sorted
     * reports a conflict for every non-zero scope.
     */
    public static <C extends Component> boolean isConflictingScope(int scope,
                                                                   Class<C> compClass) {
        ComponentInfo gloalInfo = globalInstances.get(compClass);
        return gloalInfo != null && gloalInfo.scope != scope;
    }

    public static final class DependencyGraph {
        /**
         * Higher priority comes first, so dependencies, which are lifted above their dependents,
         * come earlier.
         */
        public static int compareByPriority(ComponentInfo o1, ComponentInfo o2) {
            return o2.priority - o1.priority;
        }

        public List<DependencyNode> nodes;

        public DependencyGraph() {
        }

        /**
         * The new node is merged into each existing node that has the same class or already
         * depends on it, and it is stored on its own only when none matched. With A{B} present,
         * adding B{C} leaves one node, A{B, C}. Existing nodes are not checked against the new
         * node's own dependencies; those links work through the shared priorities.
         */
        public final void addNode(DependencyNode node) {
            if (nodes == null) {
                nodes = new ArrayList<>();
            }
            //此处遍历中nodes不会改变
            boolean linked = false;
            if (!nodes.isEmpty()) {
                for (DependencyNode temp : nodes) {
                    if (temp.linkDependency(node)) {
                        linked = true;
                    }
                }
            }
            if (linked) return;
            nodes.add(node);
        }

        @SuppressWarnings("unchecked")
        public final List<Class<? extends Component>> topologicalSort() {
            if (nodes == null || nodes.isEmpty()) {
                return Collections.emptyList();
            }
            Set<ComponentInfo> infos = new HashSet<>();
            // These passes re-raise dependencies until none changes, since a node's own priority
            // may have grown after its dependencies were added. For example, if A(0) depends on B,
            // B becomes 1 and the order is B, A. A dependency already at 1000 stays at 1000.
            int passes = 0;
            boolean raised = true;
            while (raised) {
                raised = false;
                for (DependencyNode node : nodes) {
                    //如果依赖的优先级不高于当前节点，则将其设为当前节点优先级+1
                    for (ComponentInfo depInfo : node.dependencies) {
                        if (depInfo.priority <= node.info.priority) {
                            depInfo.priority = node.info.priority + 1;
                            raised = true;
                        }
                    }
                    infos.addAll(node.dependencies);
                    infos.add(node.info);
                }
                // Only passes that raised something count. A cycle raises forever, so more such
                // passes than distinct classes throws as mutual dependency.
                if (raised && ++passes > infos.size()) {
                    throw new IllegalDependentException("依赖组件相互引用! ");
                }
            }
            ArrayList<ComponentInfo> sorted = new ArrayList<>(infos);
            Collections.sort(sorted, (a, b) -> compareByPriority(a, b));
            return Streams.map(sorted, new Streams.ListFilter<ComponentInfo, Class<? extends Component>>() {
                @Override
                public Class<? extends Component> each(ComponentInfo value) {
                    return value.componentClass;
                }
            });
        }
    }

    /**
     * info is the shared cached entry, so raising a dependency's priority here changes it for
     * every node and for later resolutions.
     */
    public static final class DependencyNode {
        public final ComponentManager.ComponentInfo info;
        public List<ComponentManager.ComponentInfo> dependencies; // 依赖的组件

        public DependencyNode(Class<? extends Component> compCls) {
            this.info = getCompInfo(compCls);
        }

        /**
         * Throws only when the node's own class is in the list. linkDependency relies on this:
         * merging B's list into A when B depends on A puts A into A's own list.
         */
        public static void checkCircularDependency(Class<? extends Component> nodeCls, List<Class<? extends Component>> classes) {
            if (classes == null) return;
            for (Class<? extends Component> cls : classes) {
                if (nodeCls == cls) {
                    throw new IllegalDependentException("依赖组件[" + cls + "]相互引用! ");
                }
            }
        }

        /**
         * Merges the other node's dependency classes into this one when both share a class or this
         * node already depends on it, and returns whether it merged. A self-dependency error from
         * the merge is rethrown naming both classes.
         */
        public final boolean linkDependency(DependencyNode dependency) {
            if (dependency == null) return false;
            if (info == dependency.info
                    || (this.dependencies != null && this.dependencies.contains(dependency.info))) {
                try {
                    addDependencies(Streams.map(dependency.dependencies, new Streams.ListFilter<ComponentManager.ComponentInfo, Class<? extends Component>>() {
                        @Override
                        public Class<? extends Component> each(ComponentManager.ComponentInfo value) {
                            return value.componentClass;
                        }
                    }));
                    return true;
                } catch (IllegalDependentException exp) {
                    throw new IllegalDependentException("" + info.componentClass + "和" + dependency.info.componentClass + "]组件相互依赖");
                }
            }
            return false;
        }

        /**
         * Adds each class once, by ComponentInfo equality, and lifts a new dependency that is not
         * above this node to this node's priority plus one: a node at 1000 moves a dependency at 0
         * to 1001. The self check runs first, so a failure adds nothing.
         */
        public final void addDependencies(List<Class<? extends Component>> classes) {
            if (classes == null) return;
            checkCircularDependency(info.componentClass, classes);
            if (dependencies == null) {
                dependencies = new ArrayList<>();
            }
            for (Class<? extends Component> cls : classes) {
                final ComponentInfo depInfo = getCompInfo(cls);
                if (!this.dependencies.contains(depInfo)) {
                    this.dependencies.add(depInfo);
                    if (depInfo.priority <= info.priority) {
                        depInfo.priority = info.priority + 1;
                    }
                }
            }
        }
    }


    /**
     * Equality and hash use only componentClass, so list lookups and HashSet dedupe treat one
     * class as one entry whatever its scope, instance or priority.
     */
    public static final class ComponentInfo {
        public final Class<? extends Component> componentClass;
        public Component component;
        int priority; // 组件优先级
        int scope;

        private ComponentInfo(Class<? extends Component> componentClass, byte stateless) {
            this.componentClass = componentClass;
            // 根据拓扑排序来确定组件优先级
            priority = 1000;
        }

        private ComponentInfo(Class<? extends Component> compClass) {
            componentClass = compClass;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            final ComponentInfo compInfo = (ComponentInfo) obj;

            return componentClass != null ? componentClass.equals(compInfo.componentClass) : compInfo.componentClass == null;
        }

        @Override
        public final int hashCode() {
            return componentClass != null ? componentClass.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "CompInfo{" +
                    "comp=" + componentClass +
                    '}';
        }
    }

}

package kaixin1.yinyue2.recyclenestdemo;

/**
 * 示例数据模型（VSMainActivity只声明了字段）。
 */
public class VSBean {
}

/*
 * Transfers the attributes of a resizer tag onto an HtmlResizer component. Each setter stores the
 * tag's ValueExpression in an Object field. setProperties then pushes every non-null field onto
 * the component, after the base class has applied its own properties, and release clears the
 * fields. Text attributes are always kept as unified value expressions. enabled and the four size
 * limits are turned into a fixed Boolean or int when their expression is a literal, and kept as
 * expressions otherwise.
 */
package com.lorvotor.faces.window.taglib.html;

import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;
import com.lorvotor.faces.window.component.html.HtmlResizer;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 * UI component tag handler.
 *
 * @see Resizer
 */
public class ResizerTag extends UnifiedComponentTag
{
   /**
    * The fields are typed Object. setProperties tests each one with isValueExpression and casts it
    * to String when the test fails, and null means the attribute was not given.
    */
   private Object alternativeText;
   private Object styleClass;
   private Object enabled;
   private Object imageUrl;
   private Object maxHeight;
   private Object maxWidth;
   private Object minHeight;
   private Object minWidth;


  /**
   * Return the full classname of the {@linkplain Resizer} component.
   */
   public String getComponentType()
   {
      // The component and renderer types both come from HtmlResizer constants, so the tag and the
      // component class name the same types.
      return HtmlResizer.COMPONENT_TYPE;
   }

  /**
   * Return the full classname of the {@linkplain ResizerRenderer} renderer.
   */
   public String getRendererType()
   {
      return HtmlResizer.RENDERER_TYPE;
   }

  /**
   * Reset the properties of the tag.
   */
   public void release()
   {
      // The base state is released first. Then every field is reset to null so a later use of this
      // instance does not apply attributes left over from an earlier tag.
      super.release();

      alternativeText = null;
      styleClass = null;
      enabled = null;
      imageUrl = null;
      maxHeight = null;
      maxWidth = null;
      minHeight = null;
      minWidth = null;
   }


   public void setAlternativeText(ValueExpression newValue)
   {
      alternativeText = newValue;
   }

   public void setStyleClass(ValueExpression newValue)
   {
      styleClass = newValue;
   }

   public void setEnabled(ValueExpression newValue)
   {
      enabled = newValue;
   }

   public void setImageUrl(ValueExpression newValue)
   {
      imageUrl = newValue;
   }

   public void setMaxHeight(ValueExpression newValue)
   {
      maxHeight = newValue;
   }

   public void setMaxWidth(ValueExpression newValue)
   {
      maxWidth = newValue;
   }

   public void setMinHeight(ValueExpression newValue)
   {
      minHeight = newValue;
   }

   public void setMinWidth(ValueExpression newValue)
   {
      minWidth = newValue;
   }


   /**
    * Set the properties of a {@link Resizer}.
    */
    protected void setProperties(UIComponent component)
    {
      // The base properties are applied before the cast, so the blocks below only need to set the
      // resizer-specific ones.
      super.setProperties(component);

      HtmlResizer targetComponent = (HtmlResizer) component;

      if ( alternativeText != null )
      {
         // Text attributes keep even literal expressions as expressions. enabled and the sizes
         // below differ: they fix literal values on the component.
         if ( isValueExpression( alternativeText ) )
         {
            UnifiedValueExpression expr =
               com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), alternativeText);
            targetComponent.setUnifiedValueExpression("alternativeText", expr);
         }
         else
         {
            targetComponent.setAlternativeText((String) alternativeText);
         }
      }

      if ( styleClass != null )
      {
         if ( isValueExpression( styleClass ) )
         {
            UnifiedValueExpression expr =
               com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass);
            targetComponent.setUnifiedValueExpression("styleClass", expr);
         }
         else
         {
            targetComponent.setStyleClass((String) styleClass);
         }
      }

      if ( enabled != null )
      {
         if ( isValueExpression(enabled) )
         {
            UnifiedValueExpression expr =
               UnificationHelper.createUnifiedValueExpression(getFacesContext(), enabled);

            // A literal expression is read once from its expression text. For enabled="true",
            // getExpressionString is "true" and true is set. Non-literal text such as #{bean.flag}
            // stays on the component as an expression named enabled.
            if ( expr.isLiteral() )
            {
               targetComponent.setEnabled( Boolean.valueOf( expr.getExpressionString() ) );
            }
            else // not literal
            {
               targetComponent.setUnifiedValueExpression("enabled", expr);
            }
         }
         else
         {
            // Plain text goes through Boolean.valueOf, so any value other than "true" in some
            // letter case sets false.
            targetComponent.setEnabled( Boolean.valueOf((String) enabled) );
         }

      }

      if ( imageUrl != null )
      {
         if ( isValueExpression( imageUrl ) )
         {
            UnifiedValueExpression expr =
               com.lorvotor.faces.shared.version.UnificationHelper.createUnifiedValueExpression(getFacesContext(), imageUrl);
            targetComponent.setUnifiedValueExpression("imageUrl", expr);
         }
         else
         {
            targetComponent.setImageUrl((String) imageUrl);
         }
      }

      if ( maxHeight != null )
      {
         if ( isValueExpression(maxHeight) )
         {
            UnifiedValueExpression expr =
               UnificationHelper.createUnifiedValueExpression(getFacesContext(), maxHeight);

            if ( expr.isLiteral() )
            {
               // For maxHeight="300" the literal text parses to 300. Text that is not a decimal
               // integer, such as "300px", throws NumberFormatException while the page is
               // processed.
               targetComponent.setMaxHeight( Integer.parseInt( expr.getExpressionString() ) );
            }
            else // not literal
            {
               targetComponent.setUnifiedValueExpression("maxHeight", expr);
            }
         }
         else
         {
            // Integer.valueOf yields a boxed value and likewise throws NumberFormatException on
            // non-numeric text.
            targetComponent.setMaxHeight( Integer.valueOf((String) maxHeight) );
         }

      }

      if ( maxWidth != null )
      {
         if ( isValueExpression(maxWidth) )
         {
            UnifiedValueExpression expr =
               UnificationHelper.createUnifiedValueExpression(getFacesContext(), maxWidth);

            if ( expr.isLiteral() )
            {
               // maxWidth, minHeight and minWidth repeat this literal-or-expression handling
               // exactly, each under its own property name.
               targetComponent.setMaxWidth( Integer.parseInt( expr.getExpressionString() ) );
            }
            else // not literal
            {
               targetComponent.setUnifiedValueExpression("maxWidth", expr);
            }
         }
         else
         {
            targetComponent.setMaxWidth( Integer.valueOf((String) maxWidth) );
         }

      }

      if ( minHeight != null )
      {
         if ( isValueExpression(minHeight) )
         {
            UnifiedValueExpression expr =
               UnificationHelper.createUnifiedValueExpression(getFacesContext(), minHeight);

            if ( expr.isLiteral() )
            {
               targetComponent.setMinHeight( Integer.parseInt( expr.getExpressionString() ) );
            }
            else // not literal
            {
               targetComponent.setUnifiedValueExpression("minHeight", expr);
            }
         }
         else
         {
            targetComponent.setMinHeight( Integer.valueOf((String) minHeight) );
         }

      }

      if ( minWidth != null )
      {
         if ( isValueExpression(minWidth) )
         {
            UnifiedValueExpression expr =
               UnificationHelper.createUnifiedValueExpression(getFacesContext(), minWidth);

            if ( expr.isLiteral() )
            {
               targetComponent.setMinWidth( Integer.parseInt( expr.getExpressionString() ) );
            }
            else // not literal
            {
               targetComponent.setUnifiedValueExpression("minWidth", expr);
            }
         }
         else
         {
            targetComponent.setMinWidth( Integer.valueOf((String) minWidth) );
         }

      }


    }

}

// ResizerTag
